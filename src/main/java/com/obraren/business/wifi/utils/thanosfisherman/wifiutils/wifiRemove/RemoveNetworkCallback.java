package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiRemove;

/**
 * Callback of the removal of a saved WiFi network.
 */
public interface RemoveNetworkCallback {
}
