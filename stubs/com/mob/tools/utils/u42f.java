/*
 * Stand-in for the MobTech SDK's app facts (com.mob.tools.utils, obfuscated names), not served: whether
 * the app is in the foreground (utilcode's check).
 */
package com.mob.tools.utils;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

public final class u42f {

    private u42f() {
    }

    public static u42f ᅔ(Context context) {
        return new u42f();
    }

    public boolean ᖊ() {
        return AppUtils.isAppForeground();
    }
}
