/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a blank placeholder self-rendered ad, bound to the app's views. */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {

    private AdInteractionListener listener;

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** Taps on clickViews are the ad's clicks; binding the shown container is its show. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        this.listener = listener;
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onAdClicked(v, this);
                }
            });
        }
        if (listener != null) {
            listener.onAdShow(this);
        }
    }

    public void destroy() {
        listener = null;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
