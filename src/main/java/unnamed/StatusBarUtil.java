/*
 * Static helpers for the status bar's look and colour and for making content allow for the status
 * bar height. The work is delegated to StatusBarHelper and BarUtils.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtil {

    /**
     * 设置状态栏亮暗
     */
    public static void setStatusBarLightMode(Activity activity, boolean enable) {
        if (activity == null) {
            return;
        }

        // The flag is inverted before delegating. enable=true passes false with 0 as the last
        // argument, and enable=false passes true with 0x33000000.
        boolean lightStatusBar = !enable;
        StatusBarHelper.applyStatusBar(activity, lightStatusBar, 0, lightStatusBar ? 0x33000000 : 0);
    }

    public static void setContentFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {
        // Unlike the other methods, this has no null check on the activity. It applies to the
        // first child of the content frame and does nothing if that frame has no children.
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            contentView = ((ViewGroup) contentView).getChildAt(0);
            if (contentView != null) {
                contentView.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

    /**
     * 设置状态栏背景颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }

        StatusBarHelper.setColor(activity, color);
    }

    public static void addStatusBarPadding(ViewGroup contentView) {
        int statusBar = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative and stay
        // as they are. Example: height 100 with a 60 px status bar becomes 160. setPadding also
        // resets the left, right and bottom padding to 0.
        if (layoutParams.height > 0) {
            layoutParams.height += statusBar;
        }
        contentView.setPadding(0, statusBar, 0, 0);
        contentView.setLayoutParams(layoutParams);
    }
}
