/*
 * Static wrappers that pass tagged debug and error messages straight to android.util.Log.
 */
package com.obraren.content;

import android.util.Log;

/**
 * The content module's log.
 */
public final class ContentLog {

    private ContentLog() {
    }

    public static void developD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
