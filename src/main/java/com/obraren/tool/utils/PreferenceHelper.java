/*
 * Stores primitive values in one private preferences file, prefixing each key with a letter for
 * its type. Every getter and setter goes through sp(), which opens the file from the library's
 * application context, and typed(), which builds the stored key; all writes use apply. Doubles are
 * kept as their raw long bits.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 工具模块的 SharedPreferences 存取
 */
public final class PreferenceHelper {

    private static final String NAME = "tool_preference";

    private PreferenceHelper() {
    }

    /**
     * 每种类型的值存在自己的名下：隐藏后的 key 常相同，不同类型的值不会互相覆盖
     */
    private static String typed(String type, String key) {
        // putInt("count", 3) is stored as "i:count" and putBoolean("count", true) as "b:count", so
        // both survive and getString("count") sees neither.
        return type + ':' + key;
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(typed("b", key), defValue);
    }

    public static boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(typed("b", key), value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(typed("i", key), defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(typed("i", key), value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(typed("l", key), defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(typed("l", key), value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(typed("s", key), defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(typed("s", key), value).apply();
    }

    public static double getDouble(String key) {
        // The default 0.0 goes in as its long bits so a missing key decodes to 0.0; raw bits keep
        // every double, NaN payloads included, exactly.
        return Double.longBitsToDouble(sp().getLong(typed("d", key), Double.doubleToRawLongBits(0d)));
    }

    public static void putDouble(String key, double value) {
        sp().edit().putLong(typed("d", key), Double.doubleToRawLongBits(value)).apply();
    }
}
