/*
 * Decides at startup, and again whenever an activity stops, whether to run the tool's setup. start
 * reads a stored launch count to detect a first launch, then either records a tracking event or
 * calls runSetup. runSetup walks a chain of guards and records why it stops; if none applies, it
 * sets up ToolManager, stores a boolean preference and starts the share provider.
 * onActivityStopped2 keeps calling runSetup while a stored boolean is false, and the other
 * lifecycle callbacks do nothing.
 */
package com.obraren.tool.hi;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.obraren.app.TextCodec;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.statistics.StatisticsTracker;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.PreferenceHelper;

import unnamed.ActivityLifecycleHub;
import unnamed.AppConfig;
import unnamed.ToolManager;

public class ToolStarter implements ActivityLifecycleHub.LifecycleListener {

    private static ToolStarter instance;

    private ToolStarter() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns the same one afterwards.
     */
    public static ToolStarter getInstance() {
        if (instance == null) {
            synchronized (ToolStarter.class) {
                instance = new ToolStarter();
            }
        }
        return instance;
    }

    public void start() {
        int toolLauncherTimes = PreferenceHelper.getInt(TextCodec.decodeLabel(""), 0);
        // A stored count of 0 marks the first launch, and that includes an absent key because 0 is
        // the default.
        boolean isFirstLunch = toolLauncherTimes == 0;
        if (isFirstLunch) {
            ConfigStore.setUserProperty(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            ToolManager.setFirstLaunch(true);
        }
        // Setup runs from here only on a first launch whose stored flag is false. Every other case
        // only records one of two tracking events, chosen by whether this is the first launch.
        if (PreferenceHelper.getBoolean(TextCodec.decodeLabel("")) || !isFirstLunch) {
            if (isFirstLunch) {
                StatisticsTracker.trackExceptionEvent(TextCodec.decodeLabel(""),
                    TextCodec.decodeLabel(""));
            } else {
                StatisticsTracker.trackExceptionEvent(TextCodec.decodeLabel(""),
                    TextCodec.decodeLabel(""));
            }
        } else {
            runSetup(Utils.getApp());
        }
    }

    /**
     * The guards run in order, and the first that matches records its own tracking event and
     * returns: an override config, a cached config, a stored boolean that is false, or ToolManager
     * reporting itself disabled.
     */
    private void runSetup(Context context) {
        StatisticsTracker.trackExceptionEvent(TextCodec.decodeLabel(""), null);
        if (AppConfig.isOverride()) {
            StatisticsTracker.trackExceptionEvent(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            return;
        } else if (AppConfig.isCached()) {
            StatisticsTracker.trackExceptionEvent(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            return;
        } else if (!PreferenceHelper.getBoolean(TextCodec.decodeLabel(""))) {
            StatisticsTracker.trackExceptionEvent(TextCodec.decodeLabel(""),
                TextCodec.decodeLabel(""));
            return;
        } else if (!ToolManager.isEnabled()) {
            StatisticsTracker.trackExceptionEvent(TextCodec.decodeLabel(""),
                TextCodec.decodeLabel(""));
            return;
        }

        // Setup uses the tool config from the config provider, and a boolean preference is then
        // stored as true.
        ToolManager.setup(context, ProviderRouter.getInstance().getConfigProvider().getToolConfig());
        PreferenceHelper.putBoolean(TextCodec.decodeLabel(""), true);
        // When the share provider reports support, startOnOreo is called only on API 26 and above,
        // so older devices start nothing here; otherwise start is called on any version.
        if (ProviderRouter.getInstance().getShareProvider().isSupported()) {
            StatisticsTracker.trackCrashEvent(TextCodec.decodeLabel(""), "");
            // only run on Android O and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ProviderRouter.getInstance().getShareProvider().startOnOreo(context);
            }
        } else {
            StatisticsTracker.trackCrashEvent(TextCodec.decodeLabel(""), "");
            ProviderRouter.getInstance().getShareProvider().start(context);
        }
    }


    @Override
    public void onActivityCreated2(Activity activity) {

    }

    @Override
    public void onActivityStarted2(Activity activity) {

    }

    @Override
    public void onActivityStopped2(Activity activity) {
        // Runs on every activity stop, so setup is retried until the checked preference becomes
        // true.
        if (!PreferenceHelper.getBoolean(TextCodec.decodeLabel(""))) {
            runSetup(activity);
        } else {
            StatisticsTracker.trackExceptionEvent(TextCodec.decodeLabel(""),
                TextCodec.decodeLabel(""));
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
