package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect;

/**
 * Callback of a WiFi connection that failed.
 */
public interface ConnectErrorListener {
}
