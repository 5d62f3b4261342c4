/*
 * Reports interaction as blocked whenever AppForegroundUtils says the app is not in the
 * foreground.
 */
package com.obraren.toolutil;

import com.obraren.tool.utils.AppForegroundUtils;

/**
 * 工具状态
 */
public final class ToolUtil {

    private ToolUtil() {
    }

    /**
     * 应用不在前台时，交互（如摇一摇）不响应
     */
    public static boolean isBlocked() {
        return !AppForegroundUtils.isForeground();
    }
}
