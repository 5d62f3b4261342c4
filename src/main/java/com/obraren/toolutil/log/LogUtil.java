/*
 * Both methods write one info-level Android log line tagged by EventLogger.tagOf(tag), with the
 * message made text by String.valueOf.
 */
package com.obraren.toolutil.log;

import android.util.Log;

/**
 * 业务日志
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void logInfo(Object tag, Object msg) {
        Log.i(EventLogger.tagOf(tag), String.valueOf(msg));
    }

    public static void logEvent(Object tag, Object msg) {
        Log.i(EventLogger.tagOf(tag), String.valueOf(msg));
    }
}
