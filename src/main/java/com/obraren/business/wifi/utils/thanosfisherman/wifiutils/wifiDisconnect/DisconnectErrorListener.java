package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiDisconnect;

/**
 * Callback of a WiFi disconnection that failed.
 */
public interface DisconnectErrorListener {
}
