package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Receiver of the results of a WiFi scan.
 */
public interface ScanResultListener {
    void onScanResults(List<ScanResult> scanResults);
}
