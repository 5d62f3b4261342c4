package com.obraren.tool.utils;

/**
 * App 是否在前台（有 Activity 处于 started 状态），由 ActivityLifecycleHub 维护
 */
public final class AppForegroundUtils {

    private static volatile boolean foreground;

    private AppForegroundUtils() {
    }

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static boolean isForeground() {
        return foreground;
    }
}
