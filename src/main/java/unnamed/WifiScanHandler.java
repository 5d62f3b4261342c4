package unnamed;

import android.net.wifi.ScanResult;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan.ScanResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * WiFi scan callback: it hands on the scan results whose SSID is one of the targets.
 */
public final class WifiScanHandler {

    static void deliverMatches(List targets, List results, ScanResultListener listener) {
        List<ScanResult> matched = new ArrayList<>();
        for (Object result : results) {
            if (targets.contains(((ScanResult) result).SSID)) {
                matched.add((ScanResult) result);
            }
        }
        listener.onScanResults(matched);
    }
}
