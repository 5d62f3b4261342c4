/*
 * Holds one Wi-Fi network's SSID, BSSID, password and timeout, mapped to those JSON keys through
 * fastjson annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import com.obraren.app.TextCodec;

public class WifiConfig {
    @JSONField(name = "SSID")
    public String ssid;
    @JSONField(name = "BSSID")
    public String bssid;
    @JSONField(name = "password")
    public String password;
    /**
     * Stays 30000 ms, or 30 seconds, when the JSON omits this key.
     */
    @JSONField(name = "timeOutMillis")
    public long timeOutMillis = 30000;

    @Override
    public String toString() {
        return TextCodec.decodeLabel("") + ssid + '\'' +
                TextCodec.decodeLabel("") + bssid + '\'' +
                TextCodec.decodeLabel("") + password + '\'' +
                TextCodec.decodeLabel("") + timeOutMillis +
                '}';
    }
}
