/*
 * Stand-in for the MobTech SDK's handler factory (com.mob.tools, obfuscated name), not served: a handler
 * on the main looper that hands its messages to the given callback.
 */
package com.mob.tools;

import android.os.Handler;
import android.os.Looper;

public final class u158a {

    private u158a() {
    }

    public static Handler ᚕ(Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback);
    }
}
