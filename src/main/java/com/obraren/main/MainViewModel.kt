/*
 * Holds main-screen state: a live list of tabs filled by a network request, a double-press check
 * for the back key, and hooks that drive PlaqueAdManager. reqModuleTab posts the tab list on
 * success and an empty list on failure, so observers get a value either way. startInnerPlaque runs
 * init and load only on its first call, resumes on later calls, and calls start every time; pause
 * and destroy pass straight through.
 */
package com.obraren.main

import android.app.Activity
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.obraren.app.TextCodec
import com.obraren.business.module.innerplaque.PlaqueAdManager
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.response.IResponse
import unnamed.AppHelper
import unnamed.LogUtil
import unnamed.MainTabApi
import unnamed.ThreadUtils2

class MainViewModel : AbstractViewModel() {
    var mainTabLiveData: Live<ArrayList<MainTabBean>?> = Live() // 动态tab Live
    private val QUIT_CLICK_DURATION = 1500   //退出双击时长限制
    private var mLastBackPressTime: Long = 0

    /**
     * 销毁 内嵌广告源
     */
    fun destroyInnerPlaque() {
        PlaqueAdManager.destroy()
    }

    //判断是否是双击来退出应用
    fun onBackPress(): Boolean {
        // Returns false only when a press was already recorded and this one comes within 1500 ms.
        // For example, presses at 10000 and 11200 ms give 1200 ≤ 1500, so the second returns
        // false. Otherwise it records the time, shows a toast and returns true.
        if (mLastBackPressTime != 0L && System.currentTimeMillis() - mLastBackPressTime <= QUIT_CLICK_DURATION) {
            return false
        }
        mLastBackPressTime = System.currentTimeMillis()
        LogUtil.makeText(AppHelper.getAppContext(), TextCodec.decode(""), Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * 暂停 内嵌广告源
     */
    fun pauseInnerPlaque() {
        PlaqueAdManager.pause()
    }

    /**
     * 请求Tab列表
     */
    fun reqModuleTab() {
        MainTabApi.requestMainTabs(object : IResponse<ArrayList<MainTabBean>?> {
            override fun onSuccess(list: ArrayList<MainTabBean>?) {
                // Success posts the list from the main thread. Failure posts directly, and after
                // the toast it still emits an empty list.
                ThreadUtils2.runOnMain {
                    mainTabLiveData.postValue(list)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                LogUtil.showToast(Utils.getApp(), msg)
                mainTabLiveData.postValue(ArrayList())
            }
        })
    }

    /**
     * Set on the first startInnerPlaque call and never cleared, so init and load run once for the
     * life of this view model.
     */
    private var isInitPlaque = false
    /**
     * 初始化 内嵌广告源
     */
    fun startInnerPlaque(activity: Activity) {
        if (!isInitPlaque) {
            isInitPlaque = true
            PlaqueAdManager.init()
            PlaqueAdManager.load()
        } else {
            PlaqueAdManager.resume()
        }
        PlaqueAdManager.start(activity)
    }
}
