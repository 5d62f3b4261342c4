/*
 * Wraps one ad SDK AdWorker built from an AdRequest's code id, params and listener. Callers load
 * first, then show on an activity, and destroy when done, and the request's listener receives the
 * worker's callbacks.
 */
package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AdRequest;

/**
 * 预加载的广告：load()后show()，经广告SDK的AdWorker加载和展示。没有配置的广告位加载失败。
 */
public class PreLoadAdWorker {
    private final AdWorker worker;

    public PreLoadAdWorker(Activity activity, AdRequest request) {
        worker = new AdWorker(activity, new SceneAdRequest(request.getCodeId()), request.getParams(),
                request.getListener());
    }

    public void load() {
        worker.load();
    }

    public void show(Activity activity) {
        worker.show(activity);
    }

    public void destroy() {
        worker.destroy();
    }
}
