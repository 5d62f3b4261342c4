package unnamed;

/**
 * Callback of a WiFi scan started with a timeout.
 */
public interface PluginEvent {
    void onScanFailed();
}
