package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan;

/**
 * Receiver of the results of a WiFi scan.
 */
public interface ScanResultListener {
}
