/*
 * Static reporters that each send the same Sensors event, new_user_process, with a step name for
 * one wallpaper or interstitial milestone of the new-user flow.
 */
package unnamed;

/**
 * 新用户流程中壁纸与插屏广告的统计
 */
public final class AdStatsReporter {
    /**
     * Shared event name; only the second argument tells the steps apart.
     */
    private static final String EVENT = "new_user_process";

    private AdStatsReporter() {
    }

    public static void onWallpaperRequest() {
        EventTracker2.trackSensorsEvent(EVENT, "wallpaper_request");
    }

    public static void onWallpaperSetSuccess() {
        EventTracker2.trackSensorsEvent(EVENT, "wallpaper_set_success");
    }

    public static void onWallpaperSetFailed() {
        EventTracker2.trackSensorsEvent(EVENT, "wallpaper_set_failed");
    }

    public static void onInterstitialShown() {
        EventTracker2.trackSensorsEvent(EVENT, "interstitial_shown");
    }

    public static void onInterstitialClosed() {
        EventTracker2.trackSensorsEvent(EVENT, "interstitial_closed");
    }
}
