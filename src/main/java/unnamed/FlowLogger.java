/*
 * Thin wrappers that send fixed page or step names, written as escapes, to
 * EventTracker2.trackPageWithFlag. Five of them pass true as the flag, while logEvent and
 * logSetWallpaper let the caller choose it. Two permission-grant names are exposed as constants.
 */
package unnamed;

public class FlowLogger {
    public static void logOnboardingStart(){
        EventTracker2.trackPageWithFlag("\u5f00\u59cb\u65b0\u624b\u6d41\u7a0b ", true);
    }

    public static void logHomeEnter(){
        EventTracker2.trackPageWithFlag("\u8fdb\u5165\u5e94\u7528\u9996\u9875 ", true);
    }

    public static void logOnboardingEnd(){
        EventTracker2.trackPageWithFlag("\u7ed3\u675f\u65b0\u624b\u6d41\u7a0b ", true);
    }

    /**
     * Passes both arguments through unchanged, for events without a dedicated method.
     */
    public static void logEvent(String name,boolean isReal) {
        EventTracker2.trackPageWithFlag(name,isReal);
    }

    public static void logSplashShow(){
        EventTracker2.trackPageWithFlag("\u5f00\u5c4f\u5c55\u793a ", true);
    }

    public static void logAppLaunch(){
        EventTracker2.trackPageWithFlag("app\u542f\u52a8\u9875", true);
    }

    public static void logSetWallpaper(boolean isReal){
        EventTracker2.trackPageWithFlag("\u8bbe\u7f6e\u58c1\u7eb8 ", isReal);
    }

    /**
     * Neither constant is referenced by this class's methods.
     */
    public static final String STORAGE_PERMISSION_GRANT = "\u6388\u6743\u5b58\u50a8\u6743\u9650";
    public static final String LOCATION_PERMISSION_GRANT = "\u6388\u6743\u5b9a\u4f4d\u6743\u9650";
}
