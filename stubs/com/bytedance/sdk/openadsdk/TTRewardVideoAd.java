/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a blank placeholder reward video; closing it after it showed rewards. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {

    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        PlaceholderViews.showPage(activity, l::onAdShow, l::onAdVideoBarClick, () -> {
            l.onVideoComplete();
            // Reports a valid reward of a fixed amount of 1 on any dismiss, unlike Pangle, which
            // reports the slot's reward and its real validity.
            l.onRewardVerify(true, 1, "", 0, "");
            l.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int code, String message);

        void onSkippedVideo();
    }
}
