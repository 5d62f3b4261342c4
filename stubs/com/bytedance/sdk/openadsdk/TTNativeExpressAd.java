/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a blank placeholder template ad, rendered at its slot's size. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {

    private final AdSlot slot;
    private View expressView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        expressView = PlaceholderViews.adView(context, () -> {
            if (listener != null) {
                listener.onAdShow(expressView, 1);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(expressView, 1);
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /**
     * Succeeds at once with the slot's requested size and never calls onRenderFail, unlike Pangle,
     * whose rendering can fail.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(expressView, slot.getExpressViewAcceptedWidth(),
                    slot.getExpressViewAcceptedHeight());
        }
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
