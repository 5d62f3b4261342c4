/*
 * Stand-in for the MobTech SDK's start-up of its commons (com.mob.commons, obfuscated name), not served:
 * there is nothing to start on this host, so it logs the call.
 */
package com.mob.commons;

import android.util.Log;

public final class u12f1 {

    private u12f1() {
    }

    public static void ᵞ() {
        Log.d("MobCommons", "commons ready");
    }
}
