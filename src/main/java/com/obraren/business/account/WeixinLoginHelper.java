/*
 * Turns two login flows into callback events. authorizeWeixin asks UMShareAPI for the Weixin
 * platform info, copies the returned map into a new WeixinLoginBean, and reports success, error or
 * cancel. queryLoginInfo runs an AuthFacade login, stores the result code in ConfigStore and maps
 * the code onto the InfoCallback: -2 finishes, 0 succeeds and then finishes, and onComplete
 * follows unless building the JSON fails.
 */
package com.obraren.business.account;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obraren.app.TextCodec;
import com.obraren.tool.auth.AuthFacade;
import com.obraren.tool.utils.ConfigStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.BeanCallback;
import unnamed.InfoCallback;
import unnamed.LogUtil;

public class WeixinLoginHelper {

    public void authorizeWeixin(@NonNull Activity activity, BeanCallback<WeixinLoginBean> callback) {
        // The listener captures the callback, and each of onComplete, onError and onCancel checks
        // it for null before use.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // Nothing happens when authorization starts, so callers get no start event.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    WeixinLoginBean weixinLoginBean = new WeixinLoginBean();
                    // Keys come from TextCodec.decodeLabel, and a key missing from the map leaves
                    // that field null.
                    weixinLoginBean.openid = data.get(TextCodec.decodeLabel(""));//第三方登录使用的openid
                    weixinLoginBean.uid = data.get(TextCodec.decodeLabel(""));//第三方登录使用的uid
                    weixinLoginBean.accessToken = data.get(TextCodec.decodeLabel(""));//访问profile的accesstoken
                    weixinLoginBean.refreshToken = data.get(TextCodec.decodeLabel(""));//刷新accesstoken使用的refreshtoken
                    weixinLoginBean.expiration = data.get(TextCodec.decodeLabel(""));//accesstoken有效期
                    weixinLoginBean.name = data.get(TextCodec.decodeLabel(""));//用户名
                    weixinLoginBean.gender = data.get(TextCodec.decodeLabel(""));//用户性别
                    weixinLoginBean.iconUrl = data.get(TextCodec.decodeLabel(""));//用户头像
                    weixinLoginBean.city = data.get(TextCodec.decodeLabel(""));//用户所在城市
                    weixinLoginBean.prvinice = data.get(TextCodec.decodeLabel(""));//用户所在省份
                    weixinLoginBean.country = data.get(TextCodec.decodeLabel(""));//用户所在国家

                    // serveAccessToken is not set here; only JSON read with a token key fills it.
                    callback.onSuccess(weixinLoginBean);
                }


            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // The Throwable is dropped, so callers get a fixed decoded message and not the
                    // cause.
                    callback.onError(TextCodec.decodeLabel(""));
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    //取消认证
                    callback.onCancel();
                }


            }
        });
    }

    /**
     * 查询登录信息，通过回调返回结果码
     */
    public void queryLoginInfo(final InfoCallback<JSONObject> callback) {

        // The result arrives in this lambda, which returns null to satisfy the callback's return
        // type.
        AuthFacade.INSTANCE.login(TextCodec.decodeLabel(""), loginResponse -> {
            // The code is recorded before any callback runs, as text made of a decoded prefix
            // followed by the number, for example the prefix then -2.
            ConfigStore.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + loginResponse.getCode());
            JSONObject jsonObject = new JSONObject();
            try {
                // The code is the only entry in the JSON object that onSuccess receives.
                jsonObject.put(TextCodec.decodeLabel(""), loginResponse.getCode());
                switch (loginResponse.getCode()) {
                    // -2 finishes without success, so onSuccess is not called.
                    case -2:
                        callback.onFinish();
                        LogUtil.logEnd(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
                        break;
                    // 0 calls onSuccess first and then onFinish, and each call is followed by its
                    // own log call.
                    case 0:
                        callback.onSuccess(jsonObject);
                        LogUtil.logSuccess(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
                        callback.onFinish();
                        LogUtil.logEnd(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
                        break;
                    // Any other code calls neither onSuccess nor onFinish, only the onComplete
                    // below.
                    default:
                        break;
                }
                // Reached for every code, so for 0 the callback sees onSuccess, onFinish and
                // onComplete in that order.
                callback.onComplete();
                LogUtil.logEnd(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
            } catch (JSONException e) {
                // A JSONException from put skips the switch and onComplete, so the callback hears
                // nothing.
                e.printStackTrace();
            }
            return null;
        });
    }


}
