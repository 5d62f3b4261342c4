/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a blank placeholder splash ad; its view reports show and click. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTSplashAd {

    private View splashView;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;

    /**
     * No countdown runs in this stub, so onAdSkip and onAdTimeOver never fire, unlike Pangle's
     * splash, which ends through one of them.
     */
    TTSplashAd(Context context) {
        splashView = PlaceholderViews.adView(context, () -> {
            if (listener != null) {
                listener.onAdShow(splashView, 1);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(splashView, 1);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener clickEyeListener) {
        this.clickEyeListener = clickEyeListener;
    }

    /** No small window after the splash on this host. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeAnimationFinish();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
