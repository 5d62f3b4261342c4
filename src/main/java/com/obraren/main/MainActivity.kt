/*
 * Hosts the main screen. initData observes the ViewModel's tab list, then requestPage asks for
 * tabs when online, or installs a routed fallback fragment when offline. A non-empty tab list
 * becomes a MainTabFragment in the container, and an empty one shows a lazily inflated error view
 * whose retry calls requestPage again. Each launch or new intent is checked for free-WiFi tip
 * flags before the new-user popup; resume, pause and destroy drive the ViewModel's inner plaque
 * calls; and results from the launcher registered in onCreate go to IMainActivityService.
 */
package com.obraren.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.tools.base.activity.BaseBindActivity
import com.obraren.app.TextCodec
import com.obraren.business.module.freewifi.FreeWiFiHelper
import com.obraren.business.service.AppModuleService
import com.obraren.business.service.main.IMainActivityService
import com.obraren.business.service.newuser.NewUserProcess
import com.obraren.business.view.CommonErrorView
import com.obraren.main.databinding.MainLayoutActivityBinding
import com.obraren.main.fragment.MainTabFragment
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.toolutil.log.EventLogger

import java.lang.ref.WeakReference

import unnamed.ActivityResultLauncherHolder
import unnamed.AppConstants3
import unnamed.FlowLogger

@Route(path = "/main/main/MainActivity")
open class MainActivity : BaseBindActivity<MainLayoutActivityBinding>(),
    ActivityResultCallback<ActivityResult>, ActivityResultLauncherHolder {

    /**
     * ARouter fills this from the extra named tabID when injection runs, and -1 remains otherwise.
     * It goes into MainTabFragment's arguments and is reused by onNewIntent.
     */
    @Autowired(name = "tabID")
    @JvmField
    var tabID = -1

    private var mCurrentIndex = 0
    private var mFragmentList: List<AbstractFragment<*>>? = null
    private var mErrorView: CommonErrorView? = null
    private var mainTabFragment: MainTabFragment? = null

    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>
    private var service: IMainActivityService? = null

    private fun addFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // replace drops whatever the container held, so each emission swaps the fragment rather
        // than stacking it. commitAllowingStateLoss lets the commit run even after state is saved,
        // but the transaction is then not restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    private fun checkFreeWiFi(intent: Intent?) {
        if (AppConstants3.FREE_WIFI_ENABLED) {
            // With the feature enabled, a null intent returns here and also skips the new-user
            // popup.
            val intent0 = intent ?: return
            val showFreeWiFiTip: Boolean =
                intent0.getBooleanExtra(TextCodec.decodeLabel(""), false)
            val dismissFreeWiFiTip: Boolean =
                intent0.getBooleanExtra(TextCodec.decodeLabel(""), false)
            EventLogger.log(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + showFreeWiFiTip)

            val weakReference = WeakReference<Activity>(this)
            //展示免费wifi气泡 参数：activity
            if (showFreeWiFiTip) {
                // Show wins over dismiss: with both flags true, only onFreeWiFiTipShown runs, and
                // either branch returns before the new-user popup.
                FreeWiFiHelper.getInstance().onFreeWiFiTipShown(weakReference)
                return
            }
            if (dismissFreeWiFiTip) {
                FreeWiFiHelper.getInstance().onFreeWiFiTipDismissed(weakReference)
                return
            }
        }
        // 新用户弹窗
        NewUserProcess.getNewUserService().onShowNewUserPop(getIntent())
    }

    private fun getCurrentFragment(): AbstractFragment<*>? {
        return getFragment(mCurrentIndex)
    }

    private fun getFragment(index: Int): AbstractFragment<*>? {
        return if (mFragmentList == null || mFragmentList.isNullOrEmpty()
            || index < 0 || index > mFragmentList!!.size - 1
        ) {
            null
        } else mFragmentList!![index]
    }

    /**
     * 隐藏错误提示view
     */
    private fun hideErrorView() {
        // Inflates first, so that mErrorView exists before hide() is called.
        inflateErrorView()
        binding.loading.commonLoadingView.visibility = View.GONE
        mErrorView?.hide()
    }

    /**
     * 初始化异常显示view
     */
    private fun inflateErrorView() {
        // A ViewStub can be inflated only once, because it removes itself from its parent, so this
        // null check keeps later calls from inflating it again.
        if (mErrorView == null) {
            mErrorView =
                binding.viewStubError.inflate() as CommonErrorView
            mErrorView!!.setRetryListener {
                mErrorView?.showLoading()
                requestPage()
            }
        }
    }

    /**
     * 获取模块tab
     */
    private fun requestPage() {
        if (NetworkUtils.isConnected()) {
            // The answer arrives through mainTabLiveData and is handled by the observer registered
            // in initData.
            mainViewModel.reqModuleTab()// 请求模块
        } else {
            // 添加fragment
            addFragment(
                ARouter.getInstance()
                    .build(TextCodec.decodeLabel("")).withString(
                        TextCodec.decodeLabel(""),
                        TextCodec.decodeLabel("")
                    ).navigation() as Fragment
            )
            hideErrorView()
        }
    }

    override fun getActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return mActivityResultLauncher
    }

    override fun initData() {
        // Registered before requestPage so that the tab response reaches it. Each non-empty
        // emission builds a fresh MainTabFragment that carries the list and tabID as arguments.
        mainViewModel.mainTabLiveData.observe(this) { arrayList ->
            if (!arrayList.isNullOrEmpty()) {
                mainTabFragment = MainTabFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList(MainTabFragment.Companion.getTabList(), arrayList)
                bundle.putInt(MainTabFragment.Companion.getTabId(), tabID)
                mainTabFragment?.arguments = bundle
                addFragment(mainTabFragment)

                binding.loading.commonLoadingView.visibility = View.GONE
                hideErrorView()
            } else {
                // A null or empty list shows the retry state, and pressing retry runs requestPage.
                inflateErrorView()
                mErrorView?.showRetry()
            }

        }
        requestPage()
        checkFreeWiFi(intent)
        service = AppModuleService.getService(IMainActivityService::class.java)
        service?.initMainPage(this)
    }

    override fun onBackPressed() {
        // When the ViewModel returns true it has consumed Back; otherwise the default handling
        // runs.
        if (mainViewModel.onBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because registerForActivityResult must run before the activity is
        // started. Until this line runs, getActivityResultLauncher would throw on the lateinit
        // field.
        mActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)

        FlowLogger.logHomeEnter()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.destroyInnerPlaque()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Has no effect until the tab list has loaded, since mainTabFragment is still null then.
        // tabID is not re-read from the new intent here.
        mainTabFragment?.switchTabByValue(tabID)
        checkFreeWiFi(intent)
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.pauseInnerPlaque()
    }


    override fun onResume() {
        super.onResume()
        mainViewModel.startInnerPlaque(this)
    }

    override fun getBinding(inflater: LayoutInflater): MainLayoutActivityBinding {
        return MainLayoutActivityBinding.inflate(inflater)
    }

    override fun onActivityResult(result: ActivityResult?) {
        // Results are dropped while service is null, that is, before initData looks it up.
        service?.onActivityResult(result)
    }

    override fun initView() {
    }
}
