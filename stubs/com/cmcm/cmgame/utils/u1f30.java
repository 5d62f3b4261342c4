/*
 * Stand-in for the mini-game SDK (com.cmcm.cmgame), which no registry serves, under the obfuscated names the code
 * calls: the SDK's app state. The game SDK is never started on this host, so there is no app id, install id or uid.
 * Its server host is the app's server setting "app.server" (this machine).
 */
package com.cmcm.cmgame.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class u1f30 {

    private static String appId;
    private static String installId;
    private static long uid;

    private u1f30() {
    }

    /** the application context */
    public static Context ዱ() {
        return Utils.getApp();
    }

    /** the game app id */
    public static String ⱄ() {
        return appId;
    }

    /** the install id */
    public static String ઔ() {
        return installId;
    }

    /** the game user id */
    public static long ᕜ() {
        return uid;
    }

    /** the SDK's server host */
    public static String ᖊ() {
        return System.getProperty("app.server", "http://127.0.0.1:8080");
    }
}
