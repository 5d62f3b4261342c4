/*
 * Sets the icon mode and the color of an activity's status bar, with the color applied through
 * BarUtils.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.BarUtils;

/**
 * 状态栏：颜色与亮暗模式
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * @param lightStatusBar 状态栏图标是否为深色（浅色背景）
     * @param color          状态栏颜色
     * @param fallbackColor  不支持深色图标时用的状态栏颜色
     */
    public static void applyStatusBar(Activity activity, boolean lightStatusBar, int color, int fallbackColor) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is changed; every other system UI flag read from the decor
        // view is kept.
        decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        boolean darkIconsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        // Below Android 6.0 the flag has no effect and the icons stay light. So a light-bar
        // request uses fallbackColor there; for example, lightStatusBar true on API 22 paints
        // fallbackColor.
        BarUtils.setStatusBarColor(window, lightStatusBar && !darkIconsSupported ? fallbackColor : color);
    }

    public static void setColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
    }
}
