package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState;

/**
 * Listener told whether a WiFi state change (enable or disable) succeeded.
 */
public interface WifiStateListener {
    void isSuccess(boolean success);
}
