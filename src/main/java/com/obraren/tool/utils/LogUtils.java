/*
 * Writes debug-level Logcat lines with the caller's tag and message.
 */
package com.obraren.tool.utils;

import android.util.Log;

/**
 * 调试日志
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
