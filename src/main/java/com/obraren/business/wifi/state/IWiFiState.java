package com.obraren.business.wifi.state;

/**
 * WiFi and network state of the device, as the WiFi home reads it.
 */
public enum IWiFiState {
    NO_OPEN_WIFI,
    OPEN_WIFI_WITHOUT_LOCATION,
    OPEN_WIFI_WITHOUT_LINK,
    OPEN_WIFI_WITHOUT_WIFI_INFO,
    MOBILE_NETWORK,
    OPEN_WIFI_WITH_LINK
}
