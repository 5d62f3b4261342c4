/*
 * Picks an ad loader for one ad position. It does so only when the ad source's type equals a
 * decoded label, compared ignoring case. For any other source type it logs an error and returns
 * null. For a matching type it passes every argument unchanged to AdLoaderFactory.create and
 * returns that result, null included. It logs the loader class on success and the ad type on
 * failure. @Keep stops code shrinking from removing or renaming the class.
 */
package com.obraren.sceneadsdk.umengcore;

import android.content.Context;

import androidx.annotation.Keep;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import unnamed.AdLoaderFactory;

/**
 * 友盟广告处理类
 */

@Keep
public class UmengAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // The defaults let a null source or positionItem pass the logging and comparison below
        // without null checks; adType is only used in log text.
        String sourceType = "";
        int adType = -1;
        if (source != null) {
            sourceType = source.getSourceType();
        }
        if (positionItem != null) {
            adType = positionItem.getAdType();
        }

        // The positionId suffix gives each position its own log tag.
        final String TAG = TextCodec.decodeLabel("") + positionId;
        LogUtils.logi(TAG, TextCodec.decodeLabel("") + sourceType
                + TextCodec.decodeLabel("") + adType);
        // 判断是否为当前渠道的广告
        if (!sourceType.equalsIgnoreCase(TextCodec.decodeLabel(""))) {
            LogUtils.loge(TAG, TextCodec.decodeLabel("") + sourceType + TextCodec.decodeLabel(""));
            return null;
        }
        // The factory can return null, for example when it has no loader for this ad type; the
        // caller receives that null.
        AdLoader componentLoader = AdLoaderFactory.create(context, source, positionItem, adListener, adWorkerParams, positionId);
        if (componentLoader != null) {
            LogUtils.logi(TAG, TextCodec.decodeLabel("") + componentLoader.getClass().getSimpleName());
        } else {
            LogUtils.logw(TAG, TextCodec.decodeLabel("") + adType
                    + TextCodec.decodeLabel(""));
        }
        return componentLoader;
    }
}
