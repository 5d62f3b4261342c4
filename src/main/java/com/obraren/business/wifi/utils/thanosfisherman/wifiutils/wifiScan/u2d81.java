package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Receiver of the scan results that match the networks searched for.
 */
public interface u2d81 {
    void onScanResults(List<ScanResult> scanResults);
}
