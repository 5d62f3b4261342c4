/*
 * Handles taps on bottom-bar tabs, where each tab view carries its MainTabBean as its view tag. A
 * tab whose url matches a routing marker is opened at once. Otherwise, if the latest
 * CommonFragmentTab received over EventBus2 is enabled, the tap goes to the tab service instead.
 * Only in the remaining case is the tab service told of the click, the plaque ad manager notified
 * and the wrapped listener run. Every path ends with the Sensors Data click tracking call.
 */
package com.obraren.main.tab;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.TextCodec;
import com.obraren.business.adapter.CommonFragmentTab;
import com.obraren.business.module.innerplaque.PlaqueAdManager;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.core.bus.EventBus2;

import unnamed.LogUtil;
import unnamed.UriRouter;

public class OnTabClickListener implements View.OnClickListener {
    private final View.OnClickListener clickDelegate;
    private final ITabService tabService;
    /**
     * Latest info received on the subscribed channel; it stays null until the first post, and
     * while it is null taps are never intercepted.
     */
    private CommonFragmentTab transferInfo;

    public OnTabClickListener(LifecycleOwner lifecycleOwner, View.OnClickListener l) {
        this.clickDelegate = l;
        subscribeTransferInfo(lifecycleOwner);
        tabService = AppModuleService.getService(ITabService.class);
    }

    //订阅tab信息
    private void subscribeTransferInfo(LifecycleOwner lifeBind) {
        EventBus2.subscribe(TextCodec.decodeLabel(""), lifeBind, CommonFragmentTab.class, (tab) -> this.onTransferInfo(tab));
    }

    private void onTransferInfo(CommonFragmentTab info) {
        this.transferInfo = info;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MainTabBean tag = (MainTabBean) v.getTag();

        // Routed tabs never reach the wrapped listener. The inner check sends one kind of url to
        // UriRouter, and every other routed url goes to ARouter as a parsed Uri.
        if (tag.url.contains(TextCodec.decodeLabel(""))) {
            //tab为路由类型，直接跳转
            if (tag.url.contains(TextCodec.decodeLabel(""))) {
                UriRouter.openRouterPage(tag.url);
            } else {
                ARouter.getInstance().build(Uri.parse(tag.url)).navigation();
            } SensorsDataAutoTrackHelper.trackViewOnClick(v);                return;
        }

        final String tabName = tag.title;

        // While interception is on, any icon url is shown as a message. The service gets both the
        // controlling tab's title and the tapped tab's name, and the normal click path is skipped.
        if (transferInfo != null && transferInfo.isEnabled()) {
            //拦截并且是开启的
            String iconUrl = transferInfo.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                LogUtil.showMessage(v.getContext(), iconUrl);
            }
            if (tabService != null)
                tabService.runnableWhenControlTab(transferInfo.title(), tabName);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);                return;
        }

        if (tabService != null)
            tabService.clickTab(tabName);
        // The tag is read again only to pass the tab's position index to the ad manager before the
        // delegate runs.
        PlaqueAdManager.INSTANCE.onTabClick(((MainTabBean) v.getTag()).index);
        clickDelegate.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
