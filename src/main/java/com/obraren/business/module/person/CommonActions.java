/*
 * Gathers the person-module actions, each aimed at the activity currently on top. They open the
 * primary or alternate web page, user feedback, the QR scanner and the logout page. One lazily
 * created instance serves all callers.
 */
package com.obraren.business.module.person;

import android.app.Activity;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.app.TextCodec;
import com.obraren.business.tools.qrcode.WifiQrScanner;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.support.functions.FunctionEntrance;

import unnamed.LogUtil;
import unnamed.UriRouter;
import unnamed.UrlConfig;

public class CommonActions {

    private static CommonActions instance;

    public static CommonActions getInstance() {
        if (instance == null) {
            instance = new CommonActions();
        }
        return instance;
    }

    /**
     * 打开主网页
     */
    public void openWebPage() {
        UriRouter.openUri(Uri.parse(UrlConfig.getPrimaryUrl()), ActivityUtils.getTopActivity());
    }

    /**
     * 打开反馈页
     */
    public void openFeedback() {
        FunctionEntrance.launchUserFeedBackActivity(ActivityUtils.getTopActivity());
    }

    /**
     * 打开二维码扫描
     */
    public void openQrCodeScanner() {
        // Starts a scan tagged with request code 1.
        WifiQrScanner.getInstance().scanWithRequestCode(1);
    }

    /**
     * 打开备用网页
     */
    public void openAltWebPage() {
        UriRouter.openUri(Uri.parse(UrlConfig.getAltUrl()), ActivityUtils.getTopActivity());
    }

    /**
     * 打开登出界面
     */
    public void logout() {
        Activity topActivity = ActivityUtils.getTopActivity();

        // Without a foreground activity there is nothing to show a message or page on, so the call
        // does nothing.
        if (topActivity == null) {
            return;
        }

        //判断用户是否可用
        if (SceneAdSdk.checkAppUnusableOffline()) {
            //App不可用时提示
            LogUtil.showMessage(topActivity, TextCodec.decodeLabel(""));
            // When the SDK reports the app unusable offline, only the message is shown and the
            // logout page is not opened.
            return;
        }

        //跳转登出界面
        SceneAdSdk.openLogoutPage(topActivity);
    }
}
