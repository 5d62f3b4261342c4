/*
 * Reads from ToolInitializer's config whether auto start is on, and schedules work through
 * JobSchedulerHelper when a config is given.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.tool.bucket.KeepAliveConfig;
import com.obraren.tool.bucket.ToolInitializer;

/**
 * 站外工具：由启动时的配置决定是否开启，开启后按配置保活
 */
public class ToolManager {

    private static volatile boolean firstLaunch;

    public static void setFirstLaunch(boolean first) {
        firstLaunch = first;
    }

    public static boolean isEnabled() {
        KeepAliveConfig config = ToolInitializer.getConfig();
        // With no config yet, the result is false.
        return config != null && config.isAutoStart();
    }

    public static void setup(Context context, KeepAliveConfig config) {
        // JobScheduler exists from Android 5.0, which is why the version check is here. Only the
        // config's presence matters here, not its contents.
        if (config != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobSchedulerHelper.schedule(context);
        }
    }
}
