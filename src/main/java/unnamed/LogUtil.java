/*
 * Shows text as a Toast. Every log, info, success, message and print method here ends in
 * showToast, so none of them writes to logcat and each shows a short toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具：把信息以 Toast 的形式告诉用户
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Uses the application context so the toast does not hold the caller's Activity. The toast
        // is returned unshown.
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showToast(Context context, CharSequence text) {
        // The duration is fixed at LENGTH_SHORT for every helper below.
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void log(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void logInfo(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void logEnd(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void logSuccess(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void print(Context context, CharSequence text) {
        showToast(context, text);
    }
}
