/*
 * Holds a process-wide static debug flag that stays false until setDebug is called.
 */
package com.obraren.tool.utils;

/**
 * 工具模块的调试开关，由 KeepAliveConfig.Builder.build() 设置
 */
public final class DebugUtils {

    private static boolean debug;

    private DebugUtils() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
