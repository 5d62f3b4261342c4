/*
 * Listener for an interstitial ad that logs each close, show failure and show. On a show it reads
 * the current scene from PlaqueAdManager.sceneType and reports the show to InterstitialTracker. It
 * then updates three MMKV values: a show counter, a timestamp and the current date string.
 */
package com.obraren.business.module.innerplaque

import com.obraren.app.TextCodec
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.toolutil.date.DateUtils
import com.obraren.toolutil.log.EventLogger
import unnamed.InterstitialTracker
import unnamed.MmkvHelper

/**
 * <p>功能描述：插屏广告回调</p>
 */
class PreloadAdListener : SimpleAdListener() {

    override fun onAdClosed() {
        super.onAdClosed()
        EventLogger.logEvent(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""))
        // 广告关闭
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        EventLogger.logEvent(TextCodec.decodeLabel(""),
            TextCodec.decodeLabel(""))
    }

    override fun onAdShowed() {
        super.onAdShowed()
        val scene = PlaqueAdManager.sceneType.scene
        EventLogger.logEvent(TextCodec.decodeLabel(""),
            TextCodec.decodeLabel(""))
        InterstitialTracker.trackInterstitialShow(scene, TextCodec.decodeLabel(""))
        // 保存当前展示次数
        val count = MmkvHelper.getInstance().getIntValue(TextCodec.decodeLabel(""))
        // Adds one to the stored count, so a count of 2 becomes 3.
        MmkvHelper.getInstance().putInt(TextCodec.decodeLabel(""), count + 1)
        // The epoch-millisecond time and the date string of this show are stored next to the
        // count.
        MmkvHelper.getInstance().putLong(TextCodec.decodeLabel(""),
            System.currentTimeMillis())
        MmkvHelper.getInstance()
            .putString(TextCodec.decodeLabel(""), DateUtils.currentDate())
    }
}
