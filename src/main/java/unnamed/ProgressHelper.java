package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * WiFi connection helper.
 */
public class ProgressHelper {

    /**
     * SSID of the connected WiFi without its quotes, or "" when there is none.
     */
    public static String getSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private final List<ScanResult> scanResults = new ArrayList<>();

    /**
     * Keeps one scan result per SSID, the one with the strongest signal; hidden networks are left out.
     */
    public void onScanResult(ScanResult result) {
        if (TextUtils.isEmpty(result.SSID)) {
            return;
        }
        for (int i = 0; i < scanResults.size(); i++) {
            if (scanResults.get(i).SSID.equals(result.SSID)) {
                if (result.level > scanResults.get(i).level) {
                    scanResults.set(i, result);
                }
                return;
            }
        }
        scanResults.add(result);
    }

    public List<ScanResult> getScanResults() {
        return scanResults;
    }

    /** The scan timed out. */
    static void notifyScanTimeout(PluginEvent scanCallback) {
        scanCallback.onScanFailed();
    }

    /** The WiFi state did not change in time. */
    static void notifyStateTimeout(WifiStateListener listener) {
        listener.isSuccess(false);
    }
}
