/*
 * Starts StatisticsTracker with the application, passing the DebugUtils flag for both of its
 * boolean settings.
 */
package com.obraren.tool.statistics;

import android.app.Application;

import com.obraren.tool.utils.DebugUtils;

/**
 * 统计初始化：启动神策统计
 */
public final class StatisticsInitializer {

    private StatisticsInitializer() {
    }

    public static void init(Application application) {
        StatisticsTracker.init(application, DebugUtils.isDebug(), DebugUtils.isDebug());
    }
}
