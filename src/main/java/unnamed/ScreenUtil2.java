/*
 * Gives the screen size from the given Resources as width, then height, joined by "*". For
 * example, 1080 and 2340 pixels give "1080*2340". The single instance holds no state.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, "width*height".
 */
public final class ScreenUtil2 {

    private static final ScreenUtil2 INSTANCE = new ScreenUtil2();

    private ScreenUtil2() {
    }

    public static ScreenUtil2 getInstance() {
        return INSTANCE;
    }

    public String getScreenSize(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
