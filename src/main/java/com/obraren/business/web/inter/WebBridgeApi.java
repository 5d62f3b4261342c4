/*
 * Static handlers for the page's JavaScript bridge, each reading its inputs from a JSONObject.
 * Results go back as a JSON string, a stored string, a boolean, or through a dsbridge
 * CompletionHandler; openPage and checkTab return nothing and act by navigating or switching tabs.
 * Values the page saves and reads live in an MMKV store under prefixed keys.
 */
package com.obraren.business.web.inter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.main.IMainService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.content.ContentSdk;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.IntentLauncher;
import unnamed.LogUtil;
import unnamed.MmkvHelper;
import unnamed.UriRouter;

import wendu.dsbridge.CompletionHandler;

/**
 * js常用的公用方法，方法内部根据传入的参数进行不同的逻辑处理
 */
public final class WebBridgeApi {

    /***************************************以下是api接口逻辑处理***************************************/

    /**
     * 网络类型
     */
    public static String getNetworkInfo() {
        String connectState = "";
        // A disconnected device, or a network type the switch does not list, leaves connectState
        // empty; the JSON object is still returned with that one field.
        if (NetworkUtils.isConnected()) {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            switch (networkType) {
                case NETWORK_ETHERNET:
                    //以太网
                    connectState = com.obraren.app.TextCodec.decodeLabel("");
                    break;
                case NETWORK_WIFI:
                    //WiFi
                    connectState = com.obraren.app.TextCodec.decodeLabel("");
                    break;
                case NETWORK_4G:
                    //4G移动数据
                    connectState = com.obraren.app.TextCodec.decodeLabel("");
                    break;
                case NETWORK_3G:
                    //3G移动数据
                    connectState = com.obraren.app.TextCodec.decodeLabel("");
                    break;
                case NETWORK_2G:
                    //2G移动数据
                    connectState = com.obraren.app.TextCodec.decodeLabel("");
                    break;
                case NETWORK_UNKNOWN:
                    //未知类型
                    connectState = com.obraren.app.TextCodec.decodeLabel("");
                    break;
                default:
                    break;
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), connectState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * h5获取客户端存的值
     *
     * @param requestJSON 入参
     * @return 存储的值
     */
    public static String getStoredValue(JSONObject requestJSON) {
        // optString turns a missing key into an empty string, so an absent key reads the bare
        // prefix entry; defaultValue is returned when nothing is stored.
        String params_key = requestJSON.optString(com.obraren.app.TextCodec.decodeLabel(""));
        String defaultValue = requestJSON.optString(com.obraren.app.TextCodec.decodeLabel(""), "");

        return MmkvHelper.getInstance().getStore(com.obraren.app.TextCodec.decodeLabel("")).getString(com.obraren.app.TextCodec.decodeLabel("") + params_key, defaultValue);
    }


    /**
     * h5往客户端存值
     *
     * @param params 入参
     * @return 客户端反馈信息
     */
    public static boolean saveValue(JSONObject params) {

        String main = params.optString(com.obraren.app.TextCodec.decodeLabel(""));
        String number = params.optString(com.obraren.app.TextCodec.decodeLabel(""));
        // Missing fields are stored as empty strings; the method reports true once putString is
        // called, without checking the write.
        LogUtil.logInfo(AppHelper.getAppContext(), com.obraren.app.TextCodec.decodeLabel("") + params.toString());
        MmkvHelper.getInstance().getStore(com.obraren.app.TextCodec.decodeLabel("")).putString(com.obraren.app.TextCodec.decodeLabel("") + main, number);

        return true;
    }

    /**
     * 打开内容页
     *
     * <p>
     * 提供一个入口，H5传入一个url，统一处理跳转
     *
     * @param paramsJson
     */
    public static void openPage(JSONObject paramsJson, NavCallback navCallback) {
        try {
            // The checks run in order and the first match wins: null params or an empty url end
            // here, then the platform test, the url marker, doLaunch, the shell-activity check,
            // and finally plain URI navigation.
            if (paramsJson == null) {
                return;
            }

            final String url = paramsJson.optString(com.obraren.app.TextCodec.decodeLabel(""));
            final String platform = paramsJson.optString(com.obraren.app.TextCodec.decodeLabel(""));
            final boolean isNeedcallback = paramsJson.optBoolean(com.obraren.app.TextCodec.decodeLabel(""));
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // optString never returns null, so calling equals cannot throw even without a platform
            // field.
            if (platform.equals(com.obraren.app.TextCodec.decodeLabel(""))) {
                ContentSdk.api().launchXiaoman(url).startActivity(AppHelper.getAppContext());
                return;
            }
            
            // Urls with this marker bypass the page service and go straight to
            // UriRouter.handleUrl.
            if (url.contains(com.obraren.app.TextCodec.decodeLabel(""))) {
                UriRouter.handleUrl(url);
                return;
            }
            
            ICommonPageService commonPageService = AppModuleService.getService(ICommonPageService.class);
            if (commonPageService.doLaunch(url)) {
                return;
            }

            if (commonPageService.checkLaunchARouterShellActivity(url)) {
                commonPageService.launchARouterShellActivity(url);
                return;
            }

                // The callback is passed only when the page asked for it; otherwise null is
                // passed.
                UriRouter.navigateUriWithCallback(Uri.parse(url), isNeedcallback ? navCallback : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tablayout的tab切换
     *
     * @param paramsJson
     */
    public static void checkTab(JSONObject paramsJson) {
        // Missing fields become empty strings; both are passed to the main service unchanged,
        // count still as text.
        final String tabName = paramsJson.optString(com.obraren.app.TextCodec.decodeLabel(""));
        final String count = paramsJson.optString(com.obraren.app.TextCodec.decodeLabel(""));

        LogUtil.logInfo(AppHelper.getAppContext(), com.obraren.app.TextCodec.decodeLabel("") + paramsJson.toString());
        AppModuleService.getService(IMainService.class).checkTabFromWeb(tabName, count);
    }

    /**
     * Completes the handler exactly once, synchronously, with a one-field JSON string.
     */
    public static void getChannelInfo(Context context, JSONObject json, final CompletionHandler handler) {
        String category = json.optString(com.obraren.app.TextCodec.decodeLabel(""));
        JSONObject result = new JSONObject();
        try {
            // If put fails, the handler still completes, with an empty object.
            result.put(com.obraren.app.TextCodec.decodeLabel(""), IntentLauncher.openUrl(context, category));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(result.toString());
    }


    /**
     * 预留
     *
     * @param context
     */
    public static void reserved(Context context, final CompletionHandler handler) {

    }
}
