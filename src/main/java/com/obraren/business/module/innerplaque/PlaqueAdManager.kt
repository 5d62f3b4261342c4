package com.obraren.business.module.innerplaque

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.obraren.business.ad.PreLoadAdWorker
import unnamed.AdRequest
import unnamed.AdWorkerFactory
import unnamed.ThreadUtils2
import java.lang.ref.WeakReference

/**
 * 内嵌插屏广告：主页停留 intervalTime 毫秒后展示预加载的插屏，切换tab时重新计时
 */
object PlaqueAdManager {

    /** 展示间隔（毫秒），0表示不展示 */
    var intervalTime: Long = 0

    private var adWorker: PreLoadAdWorker? = null
    private var activityRef: WeakReference<Activity>? = null
    private var paused = false

    private val showTask = Runnable {
        val activity = activityRef?.get()
        if (activity != null && !paused) {
            adWorker?.show(activity)
        }
    }

    fun init() {
        paused = false
    }

    fun load() {
        val activity = ActivityUtils.getTopActivity() ?: return
        adWorker = AdWorkerFactory.getInstance().createWorker(activity, AdRequest.Builder().build())
        adWorker?.load()
    }

    fun start(activity: Activity) {
        activityRef = WeakReference(activity)
        schedule()
    }

    fun resume() {
        paused = false
    }

    fun pause() {
        paused = true
        ThreadUtils2.removeFromMain(showTask)
    }

    fun destroy() {
        ThreadUtils2.removeFromMain(showTask)
        adWorker?.destroy()
        adWorker = null
        activityRef = null
    }

    fun onTabClick(index: Int) {
        schedule()
    }

    private fun schedule() {
        ThreadUtils2.removeFromMain(showTask)
        if (!paused && intervalTime > 0) {
            ThreadUtils2.postToMainDelayed(showTask, intervalTime)
        }
    }
}
