package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar and sets whether its icons are dark (for a light bar).
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * @param lightStatusBar dark icons on a light bar
     * @param flags          extra system UI visibility flags
     * @param color          the bar's colour
     */
    public static void applyStatusBar(Activity activity, boolean lightStatusBar, int flags, int color) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility() | flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility = lightStatusBar ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(visibility);
        setColor(activity, color);
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
