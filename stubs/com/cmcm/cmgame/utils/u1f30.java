/*
 * Stand-in for the cmgame mini-game SDK (com.cmcm.cmgame, not served by any registry), under the obfuscated name its
 * callers use: the SDK's settings. Its server host is the app's server setting "app.server" (this machine).
 */
package com.cmcm.cmgame.utils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;

public final class u1f30 {

    private u1f30() {
    }

    /** the application context */
    public static Context ዱ() {
        return Utils.getApp();
    }

    /** the app id: the package name */
    public static String ⱄ() {
        return Utils.getApp().getPackageName();
    }

    /** the client install id: the Android id */
    public static String ઔ() {
        return DeviceUtils.getAndroidID();
    }

    /** the game user id: 0 until a game login, which this host has not */
    public static long ᕜ() {
        return 0L;
    }

    /** the SDK's server host */
    public static String ᖊ() {
        return System.getProperty("app.server", "http://127.0.0.1:8080");
    }
}
