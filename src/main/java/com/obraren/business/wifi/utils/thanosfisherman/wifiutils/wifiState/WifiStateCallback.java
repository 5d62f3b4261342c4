package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState;

/**
 * Callback of the WiFi state (enabled or not).
 */
public interface WifiStateCallback {
}
