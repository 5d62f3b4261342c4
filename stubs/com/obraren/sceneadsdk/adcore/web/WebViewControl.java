// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the controls a web page's JS bridge has over its view.
package com.obraren.sceneadsdk.adcore.web;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public interface WebViewControl {

    void reload();

    void onResume();

    void onPause();

    void onRefreshComplete();

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void pullToRefresh();

    void setActionButtons(String data);

    void updateTipStatus(int status);

    boolean onBackPress();

    void showRewardView(AdModuleExcitationBean rewardInfo);

    void showExitRewardView(AdModuleExcitationBean rewardInfo);
}
