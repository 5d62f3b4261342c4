/*
 * Routes messages to Logcat under a fixed or caller-given tag, and to a short Toast where asked.
 * Most methods differ only in log level and in whether they take a tag. The key/value methods log
 * "key=value" and store nothing. debug is a static flag set by setDebug that decides whether show
 * also toasts, while showTip toasts in all cases.
 */
package com.obraren.tool.utils;

import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 调试信息：日志总是写出，调试模式下再以 Toast 提示
 */
public final class ConfigStore {

    private static final String TAG = "ConfigStore";
    private static boolean debug;

    private ConfigStore() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    private static String tag(String tag) {
        // Null or empty tags fall back to TAG.
        return tag == null || tag.isEmpty() ? TAG : tag;
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into "null", so Log never receives null.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void record(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void record(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void append(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void put(String key, String value) {
        // A null key or value appears as "null" through string concatenation.
        Log.i(TAG, key + "=" + value);
    }

    public static void putString(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    public static void setUserProperty(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    /** 调试模式下的提示 */
    public static void show(String msg) {
        Log.d(TAG, String.valueOf(msg));
        if (debug) {
            // Toast must be shown from a thread with a Looper, normally the main thread.
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** 给用户的提示 */
    public static void showTip(String msg) {
        // Like show, this needs a thread with a Looper, normally the main thread.
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
