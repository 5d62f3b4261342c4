package unnamed;

/**
 * 应用是否获得前台焦点，ActivityLifecycleHub 在 Activity onStart 时置为 true
 */
public class ForegroundState {

    private static volatile boolean active;

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static boolean isForeground() {
        return active;
    }
}
