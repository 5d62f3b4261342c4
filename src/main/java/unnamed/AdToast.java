/*
 * Builds toasts on the application context, so a toast does not hold on to the activity that asked
 * for it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 广告模块的提示
 */
public class AdToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void show(Context context, CharSequence text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
