/*
 * Stand-in for the MobTech SDK's entry point (com.mob, kept under the SDK's obfuscated name), which no
 * registry serves: it hands out the running Application as the SDK's context.
 */
package com.mob;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class u2d81 {

    private u2d81() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
