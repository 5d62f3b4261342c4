/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk) Baidu plug-in: its loaders, one per ad type, all alike.
 * No network: a slot id loads a blank placeholder (a plain view shown in the banner container, a tap a click);
 * no slot id fails over to the next slot.
 */
package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public abstract class BaiduAdLoader extends AdLoader {

    protected BaiduAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                            IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                loadFailStat("no Baidu slot id");
                loadNext();
            } else if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (container == null) {
            showFailStat("no container");
            return;
        }
        View ad = new View(activity);
        ad.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        });
        container.addView(ad);
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }
}
