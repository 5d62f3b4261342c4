/*
 * Shows the result of a network boost. Once inflated, it adds its own layout and sets the title by
 * whether the connection is Wi-Fi. The host then calls initWithActivity to run a random count-up
 * animation and, for one product id, wire two buttons. It calls loadAdIfReady to pick an ad
 * position and load a banner into the ad container. Each step of the count animator stores its
 * value in currentNumber and writes it to tv_num, and release cancels the stored animators.
 */
package com.obraren.page.speedup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.tools.base.view.TopViewBottomTextView
import com.tools.base.view.textview.CustomFontTextView
import com.obraren.business.ad.PreLoadAdWorker
import com.obraren.business.service.AppModuleService
import com.obraren.business.service.newuser.NewUserChecker
import com.obraren.page.R
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.tool.core.bus.EventBus2
import com.obraren.tool.utils.ConfigStore
import com.obraren.tool.utils.MainThreadScheduler
import unnamed.AdLoader
import unnamed.AdRequest
import unnamed.AppHelper
import java.util.Random

/**
 * 加速结果页
 * <p>
 * 在这里展示加速结果文字
 * 播放加速数值动画
 * 加载广告
 */
class WifiBoostResultView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Latest value from the count animation; null before the first update or when the animated
     * value is not an Int.
     */
    private var currentNumber: Int? = null
    private var preLoadAdWorker: PreLoadAdWorker? = null
    /**
     * Default position id, replaced by updateAdPosition before every load made through
     * loadAdIfReady.
     */
    private var adPositionId = "1615"

    private fun loadAd() {
        // Returns without loading when the layout has no ad container, so the later non-null
        // lookups of that container only run when it exists.
        if (findViewById<View?>(R.id.fl_ad00_container) == null) {
            return
        }
        val context = getContext()
        // A context that is not an Activity is passed to the loader as null.
        val activity = if (context is Activity) context else null
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(findViewById<FrameLayout>(R.id.fl_ad00_container))
        val requestParams = AdRequest.Builder()
                .setAdPositionId(adPositionId)
                .setParams(adWorkerParams)
                .setListener(object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        // The container becomes visible only after an ad has loaded into it.
                        findViewById<FrameLayout>(R.id.fl_ad00_container)!!.setVisibility(View.VISIBLE)
                        super.onAdLoaded()
                    }

                })
                .build()
        AdLoader.getInstance().load(activity, requestParams)
        ConfigStore.logWithTag("Don", "adid $adPositionId load")
    }

    /**
     * Stores the value and requests a redraw; the text of tv_num is set separately by the update
     * listener.
     */
    private fun setCurrentNumber(number: Int?) {
        this.currentNumber = number
        invalidate()
    }

    private fun updateAdPosition() {
        val buildConfig = AppModuleService.get().getAppBuildConfig()
        // Users who have finished the new-user process get the old-flow position; all others get
        // the new-flow position.
        adPositionId = if (NewUserChecker.isFinishNewUserProcess()) {
            buildConfig.SPEED_UP_OLD_FLOW_AD_POSITION()
        } else {
            buildConfig.SPEED_UP_NEW_FLOW_AD_POSITION()
        }
        ConfigStore.log("信息流广告位：$adPositionId")
        loadAd()
    }

    @SuppressLint("SetTextI18n")
    protected override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout is inflated into this view itself, so every findViewById here searches its
        // children and finds nothing before this point.
        View.inflate(getContext(), R.layout.layout_wifi_boost_result, this)
        if (NetworkUtils.getNetworkType() === NetworkUtils.NetworkType.NETWORK_WIFI) {
            (findViewById<View?>(R.id.tv_title) as TextView).setText("WiFi已提速")
        } else {
            (findViewById<View?>(R.id.tv_title) as TextView).setText("网络已提速")
        }
    }

    private var countAnimator: ValueAnimator? = null
    private var introAnimatorSet: AnimatorSet? = null
    private var resultAnimatorSet: AnimatorSet? = null

    @SuppressLint("SetTextI18n")
    fun startCountAnimation() {
        // The end value is 10 to 19 because nextInt(10) gives 0 to 9. For example, 7 counts from 1
        // to 17 over 2500 ms, slowing near the end.
        val countAnimator = ValueAnimator.ofInt(1, Random().nextInt(10) + 10)
        countAnimator.setDuration(2500)
        countAnimator.setInterpolator(DecelerateInterpolator())
        countAnimator.addUpdateListener { animation ->
            val animatedValue = animation.getAnimatedValue()
            // A value that is not an Int becomes null, and tv_num then receives null text.
            setCurrentNumber(animatedValue as? Int)
            findViewById<CustomFontTextView>(R.id.tv_num)!!.setText(currentNumber?.toString())
            Log.d("Don", "animatedValue :" + countAnimator.getAnimatedValue())
        }
        countAnimator.addListener(WifiBoostResultListener())
        countAnimator.start()
        // Kept in the field so release can cancel it later.
        this.countAnimator = countAnimator
    }

    fun loadAdIfReady(state: Boolean) {
        // Nothing is loaded when state is false.
        if (!state) return
        updateAdPosition()
    }

    fun setTitle(title: String) {
        (findViewById<View?>(R.id.tv_title) as TextView).setText(title)
    }

    fun release() {
        countAnimator?.cancel()
        countAnimator = null
        resultAnimatorSet?.cancel()
        resultAnimatorSet = null
        preLoadAdWorker?.destroy()
    }

    private class WifiBoostResultListener : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Does nothing for a null or destroyed activity. Otherwise it starts the count and releases
     * the complete-logo view. Only when config is ready and the product id is 121000 does it show
     * the function container, whose two buttons both finish the activity.
     */
    fun initWithActivity(activity: Activity?) {
        if (activity == null || activity.isDestroyed) return
        startCountAnimation()
        findViewById<CompleteLogoView>(R.id.iv_complete_logo)!!.release()
        if (AppHelper.isConfigReady() && AppModuleService.get().appBuildConfig.PRODUCT_ID().equals("121000")) {
            findViewById<View>(R.id.function_container)!!.visibility = View.VISIBLE
            findViewById<TopViewBottomTextView>(R.id.web_now)!!.setOnClickListener {
                activity.finish()
            }
            findViewById<TopViewBottomTextView>(R.id.mobile_optimization)!!.setOnClickListener {
                activity.finish()
                // 通知切换tab
                MainThreadScheduler.postDelayed({
                    EventBus2.post("JUMP_TAB", findViewById<TopViewBottomTextView>(R.id.mobile_optimization)!!.showCount)
                }, 200)
            }
        }
    }
}
