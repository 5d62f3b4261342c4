/*
 * Null-tolerant Handler wrappers: each one posts or removes an empty message, and does nothing
 * when the handler is null.
 */
package com.obraren.business.module.speed.interf;

import android.os.Handler;

public final class HandlerUtils {

    private HandlerUtils() {
    }

    public static void sendMessageDelayed(Handler handler, int what, long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public static void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }
}
