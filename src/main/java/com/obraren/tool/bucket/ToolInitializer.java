/*
 * Starts the tool layer at app launch. init keeps the application and the built config in static
 * fields for getApplication and getConfig. It then brings up MMKV storage, the ARouter router,
 * web, lifecycle hub and networking, in that order, and registers a default module last.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.app.TextCodec;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.statistics.StatisticsInitializer;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.MainThreadScheduler;
import com.obraren.tool.web.WebInitializer;

import unnamed.ActivityLifecycleHub;
import unnamed.DefaultModule;

public class ToolInitializer {
    private static KeepAliveConfig config;
    private static Application application;

    public static KeepAliveConfig getConfig() {
        return config;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getBlankValue() {
        return TextCodec.decodeLabel("");
    }

    /**
     * Router debug output and statistics run only when DebugUtils reports debug, which
     * KeepAliveConfig.Builder.build() sets, so build the config first.
     */
    public static void init(final Application app, KeepAliveConfig config) {
        ToolInitializer.config = config;
        application = app;

        MMKV.initialize(app);
        if (DebugUtils.isDebug()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
            ARouter.printStackTrace(); // 打印日志的时候打印线程堆栈
        }
        ARouter.init(app);
        WebInitializer.init(app);

        ActivityLifecycleHub.init(app);

        //初始化网络框架
        NetworkInitializer.init(app);

        if (DebugUtils.isDebug()) {
            // Statistics start 1000 ms later, and only in debug mode.
            MainThreadScheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //初始化统计
                    StatisticsInitializer.init(app);
                }
            }, 1000);
        }

        //注册默认Module
        ActivityLifecycleHub.addListener(new DefaultModule());
    }

    public static int getVersionCode() {
        return BuildInfo.versionCode;
    }
}
