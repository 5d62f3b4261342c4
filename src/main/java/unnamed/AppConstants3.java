package unnamed;

/**
 * 功能开关
 */
public final class AppConstants3 {

    /** 免费WiFi流程是否开启 */
    public static final boolean freeWifiEnabled = true;
    public static final boolean FREE_WIFI_ENABLED = freeWifiEnabled;

    private AppConstants3() {
    }
}
