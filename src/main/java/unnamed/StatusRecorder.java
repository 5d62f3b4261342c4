/*
 * Saves through MmkvHelper whether the wallpaper was set, under one fixed key. Each call
 * overwrites the last value.
 */
package unnamed;

/**
 * 记录壁纸是否设置成功
 */
public final class StatusRecorder {
    public static final String KEY_WALLPAPER_SET = "status_recorder_wallpaper_set";

    private StatusRecorder() {
    }

    public static void record(boolean wallpaperSet) {
        MmkvHelper.getInstance().putBoolean2(KEY_WALLPAPER_SET, wallpaperSet);
    }
}
