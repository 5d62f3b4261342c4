package unnamed;

/**
 * Statistics of the new-user free-WiFi page.
 */
public class FreeWiFiTracker {

    public static final String FREE_WIFI_COMPLETED = "free_wifi_completed";

    public static void trackCompleted() {
        FlowLogger.logEvent(FREE_WIFI_COMPLETED, true);
    }
}
