/*
 * Initializes the Umeng SDK as an ad source. init starts UMConfigure with the app key and secret
 * from SceneAdParams and makes Umeng and JUTrack logging follow the LogUtils switch. It then sets
 * the push resource package name and signals success. getSourceType returns the decoded label that
 * identifies this source.
 */
package com.obraren.sceneadsdk.umengcore;

import android.content.Context;

import androidx.annotation.Keep;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.common.impl.JUTrack;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 友盟广告处理类
 */
@Keep
public class UmengSource extends AdSource {

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        //UM(友盟)手动初始化
        UMConfigure.init(context, sceneAdParams.getUmAppKey(), null, UMConfigure.DEVICE_TYPE_PHONE, sceneAdParams.getUmAppSecret());
        /*log输出跟随 LogUtils 的开关*/
        boolean logEnable = LogUtils.isLogEnable();
        UMConfigure.setLogEnabled(logEnable);
        // JUTrack.DEBUG is a static field, so this setting holds process-wide.
        JUTrack.DEBUG = logEnable;

        PushAgent.getInstance(context).setResourcePackageName(sceneAdParams.getAppPackageName());
        // Success is reported only after every call above has returned without throwing.
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return TextCodec.decodeLabel("");
    }

    @Override
    public int getVersionCode() {
        // Comes from this module's BuildConfig, which is 1011.
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return TextCodec.decodeLabel("");
    }
}
