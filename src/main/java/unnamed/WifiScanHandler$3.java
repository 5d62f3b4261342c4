package unnamed;

import android.net.wifi.ScanResult;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan.ScanResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan callback of WifiScanHandler: it hands on the scan results whose SSID is one of the targets.
 */
public final class WifiScanHandler$3 {

    static void access$4600(List targets, List results, ScanResultListener listener) {
        List<ScanResult> matched = new ArrayList<>();
        for (Object result : results) {
            if (targets.contains(((ScanResult) result).SSID)) {
                matched.add((ScanResult) result);
            }
        }
        listener.onScanResults(matched);
    }
}
