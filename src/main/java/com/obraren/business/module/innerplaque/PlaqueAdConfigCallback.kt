/*
 * Takes a loaded WiFiCommonConfigBeans and copies the values in its appTableScreenConfig into the
 * shared fields of PlaqueAdManager, then logs the config it applied. On failure it only logs an
 * event.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.TextCodec
import com.obraren.business.bean.WiFiCommonConfigBeans
import com.obraren.toolutil.log.EventLogger
import unnamed.ShakeConfigLoader

/**
 * <p>功能描述：插屏广告配置</p>
 */
class PlaqueAdConfigCallback : ShakeConfigLoader.ShakeConfigCallback<WiFiCommonConfigBeans> {

    override fun onSuccess(beans: WiFiCommonConfigBeans) {
        beans.appTableScreenConfig.let {
            PlaqueAdManager.run {
                maxNum = it.maxNum.toInt()
                changeNum = it.changeNum.toInt()
                openNum = it.openNum.toInt()
                // The interval from the config is multiplied by 1000 before it is stored, so 30
                // becomes 30000. The product is a Long, so large values do not overflow an Int.
                intervalTime = it.intervalTime.toLong() * 1000
                stayTime = it.stayTime.toInt()
                EventLogger.logEvent(TextCodec.decodeLabel(""),
                    TextCodec.decodeLabel("") + it)
            }
        }
    }

    override fun onFailure() {
        EventLogger.logEvent(TextCodec.decodeLabel(""),
            TextCodec.decodeLabel(""))
    }
}
