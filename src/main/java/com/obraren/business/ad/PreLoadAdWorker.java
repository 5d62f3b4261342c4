package com.obraren.business.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import unnamed.AdRequest;

/**
 * 预加载的广告：load()后show()。没有广告位id的请求加载失败。
 */
public class PreLoadAdWorker {
    private final AdRequest request;
    private boolean loaded;

    public PreLoadAdWorker(Activity activity, AdRequest request) {
        this.request = request;
    }

    public void load() {
        IAdListener listener = request.getListener();
        loaded = !TextUtils.isEmpty(request.getCodeId());
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailed("no ad position id");
        }
    }

    public void show(Activity activity) {
        IAdListener listener = request.getListener();
        if (listener == null) {
            return;
        }
        if (loaded && activity != null) {
            listener.onAdShowed();
        } else if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(new ErrorInfo(-1, "ad not loaded"));
        } else {
            listener.onAdShowFailed();
        }
    }

    public void destroy() {
        loaded = false;
    }
}
