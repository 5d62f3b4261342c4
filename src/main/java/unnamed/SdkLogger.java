package unnamed;

import android.util.Log;

/**
 * MCL SDK 日志
 */
public final class SdkLogger {

    private static final SdkLogger INSTANCE = new SdkLogger();

    private SdkLogger() {
    }

    public static SdkLogger getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(MclSdk.SDK_TAG, msg);
    }

    public void error(Throwable throwable) {
        Log.e(MclSdk.SDK_TAG, Log.getStackTraceString(throwable));
    }
}
