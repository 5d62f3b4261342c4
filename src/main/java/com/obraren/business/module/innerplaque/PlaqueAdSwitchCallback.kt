/*
 * Handles a loaded WiFiSwitchBean by checking its appTableScreen value against a decoded label. On
 * a match it stores true under a decoded MMKV key and refreshes PlaqueAdManager. On failure it
 * only logs.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.TextCodec
import com.obraren.business.bean.WiFiSwitchBean
import com.obraren.toolutil.log.EventLogger
import unnamed.MmkvHelper
import unnamed.ShakeConfigLoader

/**
 * <p>功能描述：插屏广告开关</p>
 */
class PlaqueAdSwitchCallback : ShakeConfigLoader.ShakeConfigCallback<WiFiSwitchBean> {
    override fun onSuccess(bean: WiFiSwitchBean) {
        // A null appTableScreen, or a value that differs from the label, leaves both the stored
        // flag and the manager untouched.
        bean.appTableScreen?.let { appTableScreen ->
            if (TextCodec.decodeLabel("") == appTableScreen) {
                MmkvHelper.getInstance().putBoolean(TextCodec.decodeLabel(""), true)
                PlaqueAdManager.refresh()
            }
        }
    }

    override fun onFailure() {
        EventLogger.logEvent(TextCodec.decodeLabel(""),
            TextCodec.decodeLabel(""))
    }
}
