/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its clock.
 */
package com.obraren.sceneadsdk.base.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
