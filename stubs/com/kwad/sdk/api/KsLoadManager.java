/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk): loads no ad from a network. A request with a slot id answers
 * through the listener's load callback with one blank placeholder ad; one without answers through onError.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public static final int ERROR_NO_SLOT = 40003;
    private static final String NO_SLOT = "no slot id";
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        handler.post(() -> {
            if (scene == null || scene.getPosId() <= 0) {
                listener.onError(ERROR_NO_SLOT, NO_SLOT);
            } else {
                listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd()));
            }
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        handler.post(() -> {
            if (scene == null || scene.getPosId() <= 0) {
                listener.onError(ERROR_NO_SLOT, NO_SLOT);
            } else {
                listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd()));
            }
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (scene == null || scene.getPosId() <= 0) {
                listener.onError(ERROR_NO_SLOT, NO_SLOT);
            } else {
                // The count is always 1 and exactly one ad is given, unlike the Kuaishou SDK,
                // which reports how many ads it actually filled.
                listener.onRequestResult(1);
                listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
            }
        });
    }

    public void loadInterstitialAd(String posId, InterstitialAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(ERROR_NO_SLOT, NO_SLOT);
            } else {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int count);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int count);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }
}
