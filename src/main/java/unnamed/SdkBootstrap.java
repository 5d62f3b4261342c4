/*
 * Keeps the Application and the log and OA switches in static fields, and marks the SDK
 * initialized when init2 runs.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * 外部 SDK 的启动入口：保存初始化参数与开关，供 OsServiceProvider 调用
 */
public class SdkBootstrap {

    private static final String TAG = "SdkBootstrap";
    /**
     * Volatile, so isInitialized2 on another thread sees the flag that init2 sets.
     */
    private static volatile boolean initialized;
    private static volatile boolean logcatEnabled;
    private static volatile boolean oaEnabled;
    private static Application application;

    public static boolean isInitialized2() {
        return initialized;
    }

    public static void attach(Application app) {
        application = app;
    }

    public static void setLogcatEnabled2(boolean enabled) {
        logcatEnabled = enabled;
    }

    public static void setOAEnabled2(boolean enabled) {
        oaEnabled = enabled;
    }

    /**
     * An Application given earlier through attach is kept, and app is used only when none was set.
     * The init arguments are logged only if setLogcatEnabled2(true) ran before this call.
     */
    public static void init2(Application app, String caid, String oaid, String extra, boolean isTest, String sa) {
        if (application == null) {
            application = app;
        }
        initialized = true;
        if (logcatEnabled) {
            Log.i(TAG, "init " + caid + " " + oaid + " " + extra + " " + isTest + " " + sa);
        }
    }
}
