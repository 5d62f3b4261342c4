/*
 * Compile-time feature switches and a signing key; since all are constants, they are inlined
 * wherever they are read.
 */
package unnamed;

/**
 * 功能开关
 */
public final class AppConstants3 {

    /** 免费WiFi流程是否开启 */
    public static final boolean freeWifiEnabled = true;
    public static final boolean FREE_WIFI_ENABLED = freeWifiEnabled;

    /** 设备信息签名的密钥（首个提交中没有它的值） */
    public static final String SECRET = "";

    private AppConstants3() {
    }
}
