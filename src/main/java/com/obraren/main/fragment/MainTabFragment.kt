/*
 * Hosts a bottom tab bar bound to a ViewPager2 that cannot be swiped, with pages built from the
 * MainTabBean list passed in the arguments. Each bean becomes a fragment chosen by its type and
 * url: a routed page, the idiom-answer page, the common web page or ErrorFragment. These are
 * stored in a LinkedHashMap keyed by the bean's index. curTab tracks the selected position, and
 * switchTab publishes the selected tab item on EventBus2. Event observers switch tabs by title,
 * recolour the tab-bar container and forward lock state to the current tab item. setTabFragment
 * reads tabListData and tabID, which onCreate fills from the arguments.
 */
package com.obraren.main.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.fragment.BaseBindingFragment
import com.obraren.app.TextCodec
import com.obraren.business.adapter.CommonFragmentAdapter
import com.obraren.business.adapter.CommonFragmentTab
import com.obraren.business.service.AppModuleService
import com.obraren.business.service.buildconfig.IAppBuildConfig
import com.obraren.business.service.tab.TabTransferInfoBean
import com.obraren.business.web.component.ClientCommonWebFragment
import com.obraren.main.R
import com.obraren.main.databinding.FragmentMainTabBinding
import com.obraren.main.tab.MainTabItem
import com.obraren.main.tab.MainTabs
import com.obraren.main.tab.TabId
import com.obraren.main.tab.TabStyle
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.core.bus.EventBus2
import com.obraren.tool.utils.ConfigStore
import kotlin.jvm.JvmStatic
import unnamed.AppHelper
import unnamed.FragmentRouter
import unnamed.StatusResult

class MainTabFragment : BaseBindingFragment<FragmentMainTabBinding>() {

    /**
     * Keyed by MainTabBean.index, the same key switchTabByValue looks up. Insertion order fixes
     * the page order of fragmentList, and a repeated bean index replaces the earlier entry.
     */
    private val fragmentHashMap = LinkedHashMap<Int, CommonFragmentTab>()
    /**
     * Snapshot of fragmentHashMap values in page order, which curTab indexes into.
     */
    private var fragmentList: ArrayList<CommonFragmentTab> = ArrayList()

    /**
     * Tab requested through the arguments. -1 means none was given, so the bean marked defaultShow
     * is used instead.
     */
    private var tabID = -1
    private var tabListData: ArrayList<MainTabBean> = ArrayList()
    private var curTab = -1
    private var currentTabItem: CommonFragmentTab? = null

    override fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or list falls back to an empty list, and a missing bundle
        // leaves tabID at -1.
        tabListData = arguments?.getParcelableArrayList(TAB_LIST) ?: ArrayList()
        tabID = arguments?.getInt(getTabId()) ?: -1
    }

    override fun lazyInit() {}

    override fun initData() {
        observerWebTabLayoutStatusEvent()
        observerWebTabLockEvent()
        initLiveDataEvent()
    }

    override fun initView() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Compares the pager's current item with curTab, so switchTab runs only when the
                // page actually changes. The tab bar is reselected on every callback.
                val index = binding.viewPager.currentItem
                if (index != curTab) {
                    curTab = index
                    switchTab()
                }

                binding.mainTabLayout.selectTab(position)
            }
        })
        //绑定主页面
        binding.mainTabLayout.setViewPager(binding.viewPager)
        setTabFragment(tabListData)
    }

    override fun onBackPressed(): Boolean {
        val fragment = getCurFragment()
        if (fragment is BaseBindingFragment<*> && fragment.onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    private fun setTabFragment(mainTabBean: List<MainTabBean>?) {
        if (mainTabBean != null) {
            binding.mainTabLayout.setTabs(mainTabBean)
            // Keeps most pages alive. For example, 5 tabs give a limit of 4 and 3 tabs give 3.
            binding.viewPager.offscreenPageLimit =
                    if (mainTabBean.size > 3) mainTabBean.size - 1 else mainTabBean.size
            var defaultIndex = 0
            // If several beans set defaultShow, the last one wins.
            mainTabBean.forEachIndexed { index, it ->
                if (it.defaultShow) defaultIndex = index
                val fragment = when {
                    it.type == TabStyle.WEB.type -> {
                        handleFragment(it)
                    }
                    it.type == TabStyle.DEFAULT.type -> {
                        when {
                            it.tabId == TabId.IDIOM_ANSWER.id ->
                            ARouter.getInstance().build(TextCodec.decode(""))
                                    .withString(TextCodec.decode(""), it.url).navigation() as Fragment

                            else -> {
                                ConfigStore.showTip(getString(R.string.main_get_tab_error))
                                ErrorFragment()
                            }
                        }
                    }
                    else -> {
                        ConfigStore.showTip(getString(R.string.main_get_tab_error))
                        ErrorFragment()
                    }
                }
                // The map key is the bean's index, while the stored position is the loop index.
                fragmentHashMap[it.index] = MainTabItem(fragment, it.title, index, it.index)
            }
            fragmentList = ArrayList(fragmentHashMap.values)
            val mainTabAdapter = CommonFragmentAdapter(requireActivity(), fragmentList)
            binding.viewPager.adapter = mainTabAdapter
            //禁止swipe
            binding.viewPager.isUserInputEnabled = false
            // A requested tab id is first mapped to its position through findFragmentIndexByTabID,
            // so switchTab publishes that item. switchTabByValue then moves the pager without
            // animation.
            if (tabID != -1) {
                curTab = findFragmentIndexByTabID(tabID)
                switchTab()
                switchTabByValue(tabID)
            } else {
                curTab = defaultIndex
                switchTab()
                switchTabByValue(fragmentList[defaultIndex].type)
            }
        }
    }

    private fun switchTab() {
        // Stores the item before posting, so lock-state events that arrive afterwards reach the
        // tab that is now shown.
        currentTabItem = fragmentList[curTab]
        EventBus2.postEvent(TextCodec.decode(""), CommonFragmentTab::class.java, currentTabItem)
    }

    private fun handleFragment(mainTabBean: MainTabBean): Fragment {
        val appBuildConfig: IAppBuildConfig = AppModuleService.get().appBuildConfig
        // Building a web tab hides the tab bar and its divider when the build config needs no
        // bottom tab and AppHelper.canStartService() is false.
        if (!appBuildConfig.NEED_BOTTOM_TAB() && !AppHelper.canStartService()) {
            binding.mainTabLayout.visibility = View.GONE
            binding.lineBottom.visibility = View.GONE
        }
        // Branch order matters because the first url match wins. Any null a branch yields falls
        // back to ErrorFragment through the trailing elvis.
        return when {
            mainTabBean.url.contains(TextCodec.decode("")) -> {
                ErrorFragment.newInstance(false)
            }
            mainTabBean.url.startsWith(TextCodec.decode("")) -> {
                val uri = Uri.parse(mainTabBean.url)
                val path = uri.path
                when {
                    // A url with no query goes straight to FragmentRouter. A url with a query is
                    // checked against the tool-tab and wheel-pan markers before the generic case.
                    TextUtils.isEmpty(uri.query) -> {
                        FragmentRouter.routeFragment(mainTabBean.url, mainTabBean.title)
                    }
                    mainTabBean.url.contains(MainTabs.TOOL_TAB.desc) -> {
                        ARouter.getInstance().build(path).withString(TextCodec.decode(""), mainTabBean.url).navigation() as? Fragment
                                ?: ErrorFragment()
                    }
                    mainTabBean.url.contains(MainTabs.WHEEL_PAN.desc) -> {
                        FragmentRouter.routeFragment(mainTabBean.url, mainTabBean.title)
                    }
                    else -> {
                        // The generic case forwards only the first query parameter to the route at
                        // the url's path. For example, path?a=1&b=2 sends just a=1.
                        val key = uri.queryParameterNames.iterator().next()
                        if (TextUtils.isEmpty(key)) {
                            ErrorFragment()
                        } else {
                            ARouter.getInstance().build(path)
                                    .withString(key, uri.getQueryParameter(key)).navigation() as? Fragment
                                    ?: ErrorFragment()
                        }
                    }
                }
            }
            mainTabBean.url.contains(TextCodec.decode("")) -> {
                ErrorFragment()
            }
            else -> {
                //使用路由到浏览器
                ARouter.getInstance().build(TextCodec.decode(""))
                        .withString(TextCodec.decode(""), mainTabBean.url)
                        .withString(TextCodec.decode(""), mainTabBean.title).navigation() as ClientCommonWebFragment
            }
        } ?: ErrorFragment()
    }

    private fun observerWebTabLayoutStatusEvent() {
        EventBus2.observeEvent(TextCodec.decode(""),
                this,
                StatusResult::class.java) { result ->
            if (result.success) {
                // result.code is taken as a tab id. Only when that tab is the current page does
                // the container become clickable and take the colour string in result.message.
                // Otherwise it is reset to transparent and made non-clickable.
                val index = findFragmentIndexByTabID(result.code)
                if (curTab == index) {
                    binding.flTabLayoutParent.isClickable = true
                    binding.flTabLayoutParent.setBackgroundColor(Color.parseColor(result.message))
                } else {
                    binding.flTabLayoutParent.isClickable = false
                    binding.flTabLayoutParent.setBackgroundResource(R.color.color_00000000)
                }
            } else {
                binding.flTabLayoutParent.isClickable = false
                binding.flTabLayoutParent.setBackgroundResource(R.color.color_00000000)
            }
        }
    }

    private fun observerWebTabLockEvent() {
        EventBus2.observeEvent(TextCodec.decode(""),
                this,
                TabTransferInfoBean::class.java) { bean ->
            when (bean.getLockTabName()) {
                // Forwards only the two listed lock-tab names and ignores the rest. The second
                // subscription below forwards every event with no name check.
                TextCodec.decode(""), TextCodec.decode("") -> currentTabItem?.updateState(bean.isLockTab(), bean.getMsg())
                else -> {}
            }
        }
        EventBus2.observeEvent(TextCodec.decode(""),
                this,
                TabTransferInfoBean::class.java) { bean ->
            currentTabItem?.updateState(bean.isLockTab(), bean.getMsg())
        }
    }

    private fun initLiveDataEvent() {
        EventBus2.observe(TextCodec.decode(""), this) { tabName ->
            for (bean in tabListData) {
                if (tabName == bean.title) {
                    switchTabByValue(bean.index)
                }
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentMainTabBinding.inflate(inflater)

    private fun getCurFragment(): Fragment? {
        return getFragment(curTab)
    }

    fun getCurrentFragment(): Fragment? {
        return getCurFragment()
    }

    private fun getFragment(curTab: Int): Fragment? {
        // -1 is the unselected state until setTabFragment sets curTab.
        if (curTab == -1) return null
        return fragmentList[curTab].fragment
    }

    /**
     * tabID is looked up as a fragmentHashMap key, and an unknown key leaves the pager and curTab
     * unchanged. setCurrentItem fires onPageSelected when the page changes.
     */
    fun switchTabByValue(tabID: Int) {
        if (fragmentHashMap.isNotEmpty()) {
            fragmentHashMap[tabID]?.index()?.let {
                binding.viewPager.setCurrentItem(it, false)
                curTab = findFragmentIndexByTabID(tabID)
            }
        }
    }

    private fun findFragmentIndexByTabID(tabID: Int): Int {
        fragmentList.forEachIndexed { index, commonFragmentTab ->
            if (commonFragmentTab.type == tabID) return commonFragmentTab.index()
        }
        return -1
    }

    companion object {
        /**
         * Argument keys: TAB_LIST holds the parcelable MainTabBean list read in onCreate, and the
         * tab id is read under getTabId().
         */
        @JvmStatic
        val TAB_ID: String = TextCodec.decode("")

        @JvmStatic
        val TAB_LIST: String = TextCodec.decode("")

        fun getTabList(): String = TAB_LIST

        /** 隐藏的key与TAB_LIST相同时，tab id另用一个key，不覆盖tab列表 */
        fun getTabId(): String = if (TAB_ID == TAB_LIST) "$TAB_ID#" else TAB_ID
    }
}
