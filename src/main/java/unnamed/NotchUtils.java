/*
 * Static helpers for notched screens. They read the top safe inset through QMUINotchHelper and opt
 * the window into short-edge cutout layout on API 28 and above. On Android 8.0 and 8.1 with brand
 * "xiaomi" and the MIUI notch property set, they add extra window flags by reflection.
 * applyFullNotchSettings runs the cutout mode and the flags in that order.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUINotchHelper;

import java.lang.reflect.Method;

/**
 * @Description: 刘海屏工具类
 */
public class NotchUtils {

    /**
     * ORed with the next flag to give 0x300, the value passed to addExtraFlags.
     */
    public static final int FLAG_EXTRA_LAYOUT_256 = 0x100;
    public static final int FLAG_EXTRA_LAYOUT_512 = 0x200;
    public static final int FLAG_EXTRA_LAYOUT_1024 = 0x400;

    /**
     * -1 means not yet measured; the first non-null activity fills it, and later activities or
     * orientations get the same value.
     */
    private static int cachedInsetTop = -1;

    /**
     * A null activity returns 0 without touching the cache.
     */
    public static int getNotchHeight(Activity mActivity) {
        if (mActivity == null) {
            return 0;
        }
        if (cachedInsetTop == -1) {
            cachedInsetTop = QMUINotchHelper.getSafeInsetTop(mActivity);
        }
        return cachedInsetTop;
    }

    /**
     * Not cached, unlike getNotchHeight.
     */
    public static boolean hasNotch(Activity mActivity) {
        return QMUINotchHelper.hasNotch(mActivity);
    }

    /**
     * Does nothing below API 28.
     */
    public static void enableCutoutMode(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            mActivity.getWindow().setAttributes(lp);
        }
    }

    public static void applyMiuiNotchFlags(Activity mActivity) {
        int sdk = Build.VERSION.SDK_INT;
        //Android O 和 O_MR1 上的小米刘海屏需要通过额外标志适配
        if ((sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) && Build.BRAND.equals("xiaomi")) {
            // The property is read by reflection with "0" as the default, so a failed read is
            // treated as no notch.
            if (getSystemProperty("ro.miui.notch", "0").equals("1")) {
                int flag = FLAG_EXTRA_LAYOUT_256 | FLAG_EXTRA_LAYOUT_512;
                try {
                    Window window = mActivity.getWindow();
                    // Window.addExtraFlags is looked up by reflection; any failure is printed and
                    // the window keeps its flags.
                    Method method = Window.class.getMethod("addExtraFlags", int.class);
                    method.invoke(window, flag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void applyNotchFlags(Activity mActivity) {
        applyMiuiNotchFlags(mActivity);
    }

    public static void applyFullNotchSettings(Activity mActivity) {
        enableCutoutMode(mActivity);
        applyNotchFlags(mActivity);
    }

    /**
     * Calls the static get(String, String) on SystemProperties through reflection, so the receiver
     * passed to invoke is ignored; any exception returns defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
