/*
 * Runs tasks on the main thread after a delay through one shared Handler.
 */
package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程延时执行
 */
public final class MainThreadScheduler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadScheduler() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay is counted in uptime, so it pauses while the device sleeps.
        MAIN.postDelayed(runnable, delayMillis);
    }
}
