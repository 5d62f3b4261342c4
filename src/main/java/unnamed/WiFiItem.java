package unnamed;

/**
 * One network of the WiFi list: its scan data and the password known for it, if any.
 */
public class WiFiItem {

    public static class ScanInfo {
        public String ssid;
        public String capabilities;
        public boolean connected;

        public ScanInfo(String ssid, String capabilities, boolean connected) {
            this.ssid = ssid;
            this.capabilities = capabilities;
            this.connected = connected;
        }
    }

    private final ScanInfo scanInfo;
    private final String password;

    public WiFiItem(ScanInfo scanInfo, String password) {
        this.scanInfo = scanInfo;
        this.password = password;
    }

    public ScanInfo getScanInfo() {
        return scanInfo;
    }

    public String getPassword() {
        return password;
    }
}
