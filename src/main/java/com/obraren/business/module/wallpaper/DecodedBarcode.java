/*
 * Checks live wallpaper state and offers an intent for changing it. isWallpaperSet reports whether
 * the current live wallpaper comes from this app's package; it returns false when there is no
 * wallpaper info, as with a static wallpaper. buildIntent returns an intent for the system's live
 * wallpaper chooser.
 */
package com.obraren.business.module.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

/**
 * 动态壁纸：是否已设为本应用的壁纸，以及打开壁纸选择的Intent
 */
public class DecodedBarcode {
    private static final DecodedBarcode INSTANCE = new DecodedBarcode();

    public static DecodedBarcode getInstance() {
        return INSTANCE;
    }

    public static boolean isWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    public Intent buildIntent() {
        return new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
    }
}
