/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), which no registry serves: its entry point.
 * Nothing in the app starts the SDK, so it works from the running Application and default parameters.
 * There is no MSA device-id SDK, logout page or server-side app check on this host.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InsideGuideManager;

public final class SceneAdSdk {

    private static final String TAG = "SceneAdSdk";
    private static SceneAdParams sParams;
    private static BroadcastReceiver sInstallReceiver;

    private SceneAdSdk() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static synchronized SceneAdParams getParams() {
        if (sParams == null) {
            sParams = new SceneAdParams(getApplication().getPackageName());
        }
        return sParams;
    }

    public static boolean isDebug() {
        return getParams().isDebug();
    }

    public static boolean isDisableAndroidId() {
        return false;
    }

    public static String getPrdid() {
        return getParams().getAppPackageName();
    }

    public static MdidInfo getMdidInfo() {
        return null;
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static JSONObject getRequestHeader() {
        JSONObject header = new JSONObject();
        try {
            header.put("prdid", getPrdid());
            header.put("pkg", getApplication().getPackageName());
            header.put("sysVersion", Build.VERSION.RELEASE);
            header.put("phoneType", Build.MODEL);
            header.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            LogUtils.loge(TAG, e);
        }
        return header;
    }

    public static String signRequestBody(String body) {
        return EncryptUtils.encryptSHA256ToString(body + getPrdid());
    }

    public static void triggerBehavior(int behaviorId, String value) {
        LogUtils.logi(TAG, "behavior " + behaviorId + " = " + value);
    }

    public static void notifyWebPageMessage(String type, String data) {
        LogUtils.logi(TAG, "web message " + type + ": " + data);
    }

    public static boolean checkAppUnusableOffline() {
        return false;
    }

    public static void openLogoutPage(Activity activity) {
        LogUtils.logi(TAG, "no logout page on this host");
    }

    public static synchronized void registerInstallReceiver() {
        if (sInstallReceiver != null) {
            return;
        }
        sInstallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.logi(TAG, "package added " + intent.getDataString());
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        getApplication().registerReceiver(sInstallReceiver, filter);
        // the inside guide registers its own receivers (PackageInstallReceiver, NetworkTrigger) with its manager
        InsideGuideManager.getInstance(getApplication());
    }
}
