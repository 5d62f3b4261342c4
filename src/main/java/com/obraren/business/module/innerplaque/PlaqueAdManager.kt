/*
 * Single process-wide object that drives an interstitial ad. init asks remote config for the
 * switch and the parameters, and refresh marks the ad enabled and preloads it. start holds the
 * activity weakly and counts seconds through CountdownManager, and show is attempted every
 * stayTime ticks or every changeNum distinct tab changes. show gives up unless all of these hold:
 * a worker and a live activity exist, the ad is ready, fewer than maxNum ads were shown, and
 * intervalTime ms have passed. When all hold, it shows the ad and preloads the next one.
 */
package com.obraren.business.module.innerplaque

import android.app.Activity
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import unnamed.ShakeConfigLoader
import unnamed.ThreadUtils2
import java.lang.ref.WeakReference

/**
 * 内嵌插屏广告：开关打开后预加载插屏，在页面停留满 stayTime 秒或切换 tab 满 changeNum 次时展示，
 * 本次运行最多 maxNum 次，两次之间至少间隔 intervalTime 毫秒
 */
object PlaqueAdManager {

    enum class SceneType(val scene: String) {
        STAY("stay"), TAB("tab")
    }

    const val AD_POSITION = "inner_plaque"

    var maxNum = 3
    var changeNum = 3
    var openNum = 0
    var intervalTime = 60_000L
    var stayTime = 30
    var sceneType = SceneType.STAY

    private var enabled = false
    private var adWorker: AdWorker? = null
    private var activityRef: WeakReference<Activity>? = null
    private var stayedSeconds = 0
    private var lastTab = -1
    private var tabChanges = 0
    private var shownCount = 0
    private var lastShowTime = 0L

    private val tickListener = TickListener {
        // The counter resets on reaching the threshold whether or not show succeeds. With stayTime
        // 30, attempts come at ticks 30, 60 and so on. show is posted to the main thread through
        // runOnMain.
        if (++stayedSeconds >= stayTime) {
            stayedSeconds = 0
            ThreadUtils2.runOnMain { show(SceneType.STAY) }
        }
    }

    /**
     * 请求插屏开关和插屏参数
     */
    fun init() {
        ShakeConfigLoader.getInstance().requestShakeConfig(PlaqueAdSwitchCallback())
        ShakeConfigLoader.getInstance().requestCommonConfig(PlaqueAdConfigCallback())
    }

    /**
     * 预加载插屏广告
     */
    fun load() {
        // Nothing loads until refresh has set enabled.
        if (!enabled) {
            return
        }
        adWorker = AdWorker(activityRef?.get(), SceneAdRequest(AD_POSITION), null, PreloadAdListener()).also { it.load() }
    }

    /**
     * 开关打开：启用并预加载
     */
    fun refresh() {
        enabled = true
        load()
    }

    fun start(activity: Activity) {
        activityRef = WeakReference(activity)
        CountdownManager.getInstance().start(tickListener)
    }

    fun pause() {
        CountdownManager.getInstance().pause()
    }

    fun resume() {
        CountdownManager.getInstance().resume()
    }

    fun destroy() {
        CountdownManager.getInstance().stop()
        adWorker?.destroy()
        adWorker = null
    }

    fun onTabClick(index: Int) {
        // A click on the tab already selected does not count. Example with changeNum 3: tabs 0, 1,
        // 1, 2 count three changes, the first counted from the initial -1, and show is tried after
        // tab 2.
        if (index == lastTab) {
            return
        }
        lastTab = index
        if (++tabChanges >= changeNum) {
            tabChanges = 0
            show(SceneType.TAB)
        }
    }

    private fun show(scene: SceneType) {
        val worker = adWorker ?: return
        val activity = activityRef?.get() ?: return
        val now = System.currentTimeMillis()
        // lastShowTime starts at 0, so the interval check always passes for the first show of the
        // run.
        if (!enabled || !worker.isReady || shownCount >= maxNum || now - lastShowTime < intervalTime) {
            return
        }
        sceneType = scene
        // shownCount is kept only in memory, so the maxNum limit applies per process.
        shownCount++
        lastShowTime = now
        worker.show(activity)
        // Preloads the next ad right after showing, so the next trigger can find one ready.
        load()
    }
}
