/*
 * Stand-in for the MobTech SDK's log (com.mob.tools, kept under the SDK's obfuscated names), which no
 * registry serves: the one instance writes what it is handed to the Android log.
 */
package com.mob.tools;

import android.util.Log;

public final class u1489 {

    private static final String TAG = "MobLog";
    private static final u1489 INSTANCE = new u1489();

    private u1489() {
    }

    public static u1489 ⶁ() {
        return INSTANCE;
    }

    /** A crash, logged when crash logging is on. */
    public void ⱄ(Throwable t) {
        Log.e(TAG, "crash", t);
    }

    /** A crash, always recorded. */
    public void ⶁ(Throwable t) {
        Log.w(TAG, "crash", t);
    }

    /** An error inside the SDK. */
    public void ᒉ(Throwable t) {
        Log.w(TAG, "error", t);
    }
}
