/*
 * Process-wide singleton, created lazily on the first getInstance. Its one call asks the system
 * WifiManager to start a scan and returns whether the request was accepted.
 */
package com.obraren.business.wifi

import android.content.Context
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.Utils

/**
 * WiFi扫描
 */
class WiFiManagement private constructor() {

    /**
     * 重新发起WiFi扫描
     */
    fun retryPendingScan(): Boolean {
        val wifiManager = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.startScan()
    }

    companion object {
        private val sInstance: WiFiManagement by lazy { WiFiManagement() }

        @JvmStatic
        fun getInstance(): WiFiManagement = sInstance
    }
}
