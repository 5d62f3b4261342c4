/*
 * Writes Logcat lines whose tag comes from tagOf and whose message is String.valueOf(msg), so a
 * null message prints "null". The public methods differ only in level: three log at info, two at
 * debug, two at warn and one at error.
 */
package com.obraren.toolutil.log;

import android.util.Log;

/**
 * 日志工具：tag 可以是字符串，也可以是打日志的对象（取其类名）
 */
public final class EventLogger {

    private static final String DEFAULT_TAG = "EventLogger";

    private EventLogger() {
    }

    static String tagOf(Object tag) {
        if (tag instanceof CharSequence) {
            return ((CharSequence) tag).length() == 0 ? DEFAULT_TAG : tag.toString();
        }
        // Any other object gives its class's simple name, e.g. a MainActivity instance tags as
        // "MainActivity"; anonymous classes give an empty simple name.
        return tag == null ? DEFAULT_TAG : tag.getClass().getSimpleName();
    }

    public static void log(Object tag, Object msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void logEvent(Object tag, Object msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void logWithSource(Object tag, Object msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void debug(Object tag, Object msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logDebug(Object tag, Object msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logWarning(Object tag, Object msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void logFailure(Object tag, Object msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void logError(Object tag, Object msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }
}
