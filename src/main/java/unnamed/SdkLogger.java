/*
 * A single shared logger that writes info lines, and errors with their stack trace, to the Android
 * log under the tag SdkLogger.
 */
package unnamed;

import android.util.Log;

/**
 * SDK 日志
 */
final class SdkLogger {

    private static final String TAG = "SdkLogger";
    private static final SdkLogger INSTANCE = new SdkLogger();

    static SdkLogger getInstance() {
        return INSTANCE;
    }

    void info(String message) {
        Log.i(TAG, message);
    }

    void error(Throwable e) {
        Log.e(TAG, "error", e);
    }
}
