/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the tip floated over a playing video ad, kept as text. */
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public final class VideoAdFloatController {

    private static VideoAdFloatController sInstance;
    private String tip;

    private VideoAdFloatController() {
    }

    public static synchronized VideoAdFloatController getIns(Context context) {
        if (sInstance == null) {
            sInstance = new VideoAdFloatController();
        }
        return sInstance;
    }

    public void showTip(String tip) {
        this.tip = tip;
        LogUtils.logi("VideoAdFloatController", "tip " + tip);
    }

    public void hideTip() {
        tip = null;
    }

    public String getTip() {
        return tip;
    }
}
