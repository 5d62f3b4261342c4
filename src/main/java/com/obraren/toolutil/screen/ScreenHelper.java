/*
 * Passes the screen width in pixels straight through from the utilcode ScreenUtils library.
 */
package com.obraren.toolutil.screen;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 屏幕尺寸
 */
public final class ScreenHelper {

    private ScreenHelper() {
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}
