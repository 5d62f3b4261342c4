/*
 * A JumpHandler that accepts one outer action whose params hold a nested request. The nested
 * action chooses the work to do: WeChat login, remote sound playback, preparing the player,
 * switching shake on or off, setting the shake threshold, sending user info to the web page, or
 * one of two router navigations. Each recognised action returns true once its work has started. An
 * unknown action returns false, so WebAdLaunch goes on to the next handler. @Keep keeps the class
 * intact because it is found by name and created by reflection.
 */
package com.quavafen.web.handle.impl;

import android.content.Context;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.web.handle.JumpHandler;
import com.quavafen.web.handle.LaunchRequest;
import com.obraren.app.TextCodec;
import com.obraren.business.account.AccountManager2;
import com.obraren.business.account.LoginFacade;
import com.obraren.business.account.WeixinLoginBean;
import com.obraren.business.module.shake.ShakeController;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.toolutil.log.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtil;
import unnamed.MediaVoicePlayer;
import unnamed.LoginCallback;

@Keep
public class OwnerJumpProtocolLaunchHandle implements JumpHandler {

    private final static String TAG = TextCodec.decodeLabel("");

    @Override
    public boolean jumpPage(Context context, LaunchRequest request) {
        if (TextCodec.decodeLabel("").equals(request.action)) {
            // The params object is serialized again and parsed as a LaunchRequest, so the nested
            // object carries its own action and params.
            LaunchRequest param = JSON.parseObject(request.params.toJSONString(), LaunchRequest.class);
            String action = param.action;
            if (action.equals(TextCodec.decodeLabel(""))) {//微信授权登录
                // Login runs against the current top activity rather than the given context. The
                // result arrives later through the callback, so true here means the login started,
                // not that it succeeded.
                LoginFacade.loginWithWeixin(ActivityUtils.getTopActivity(), new LoginCallback<WeixinLoginBean>() {
                    @Override
                    public void onSuccess(WeixinLoginBean bean) {
                        LogUtil.print(context, TextCodec.decodeLabel(""));
                        EventLogger.log(OwnerJumpProtocolLaunchHandle.this, TextCodec.decodeLabel("") + bean.toString());
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        LogUtil.print(context, errorInfo);
                        EventLogger.log(OwnerJumpProtocolLaunchHandle.this, TextCodec.decodeLabel("") + errorInfo);
                    }
                });
                return true;
            } else if (action.equals(TextCodec.decodeLabel(""))) {//远程播放声音
                String url = param.params.getString(TextCodec.decodeLabel(""));
                MediaVoicePlayer.play(url);
                return true;
            } else if (action.equals(TextCodec.decodeLabel(""))) {
                String webUrl = param.params.getString(TextCodec.decodeLabel(""));
                boolean isMiniApkInputData = param.params.getBoolean(TextCodec.decodeLabel(""));
                MediaVoicePlayer.prepare(webUrl, isMiniApkInputData);
                return true;
            } else if (action.equals(TextCodec.decodeLabel(""))) {//咻一咻是否开启
                boolean isActive = param.params.getBoolean(TextCodec.decodeLabel(""));
                // The active flag is set on the shared controller instance, while the threshold
                // below goes through a static method.
                ShakeController.getInstance().setActive(isActive);
                return true;
            } else if (action.equals(TextCodec.decodeLabel(""))) {//咻一咻触发阈值设置
                int level = param.params.getInteger(TextCodec.decodeLabel(""));
                ShakeController.setShakeThreshold(level);
                return true;
            } else if (action.equals(TextCodec.decodeLabel(""))) {//回调用户信息
                // This uses org.json's JSONObject, whose put throws the checked JSONException;
                // that is why the try block is needed.
                JSONObject data = new JSONObject();
                try {
                    // Reads the logged-in bean from the account manager and copies its icon URL
                    // and name under decoded keys.
                    WeixinLoginBean userInfo = AccountManager2.getInstance().getLoginBean();
                    data.put(TextCodec.decodeLabel(""), userInfo.iconUrl);
                    data.put(TextCodec.decodeLabel(""), userInfo.name);
                    EventLogger.debug(TAG, TextCodec.decodeLabel("") + data.toString());
                    // The message goes to the web page through SceneAdSdk under a decoded name;
                    // true is returned only after it is sent.
                    SceneAdSdk.notifyWebPageMessage(TextCodec.decodeLabel(""), data.toString());
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This is reached only when building the message threw a JSONException.
                return false;
            } else if (action.equals(TextCodec.decodeLabel(""))) {
                // ARouter builds and navigates to a route path; no context is passed, so ARouter
                // uses its own.
                ARouter.getInstance().build(TextCodec.decodeLabel("")).navigation();
                return true;
            } else if (action.equals(TextCodec.decodeLabel(""))) {
                ARouter.getInstance().build(TextCodec.decodeLabel("")).navigation();
                return true;
            } else {
                // An unrecognised nested action; false lets the other handlers in WebAdLaunch try
                // the request.
                return false;
            }
        }
        // The outer action did not match, so this handler declines the request.
        return false;
    }


}
