/*
 * Stand-in for the Meishu ad SDK (com.meishu.sdk): loads no ad from a network. With a slot id the listener
 * hears onAdLoaded and onAdReady with a blank placeholder ad; without one, onAdPlatformError and onAdError.
 */
package com.meishu.sdk.core.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class AdLoader<T> {

    public static final int ERROR_NO_SLOT = 40001;
    protected final Context context;
    protected final String posId;
    protected IAdLoadListener<T> listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected AdLoader(Context context, String posId, IAdLoadListener<T> listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** a blank placeholder ad that is a T */
    protected abstract MeishuAd createAd();

    public void loadAd() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError(ERROR_NO_SLOT, "no slot id"));
                listener.onAdError();
                return;
            }
            MeishuAd placeholder = createAd();
            placeholder.listener = listener;
            @SuppressWarnings("unchecked")
            T ad = (T) placeholder;
            listener.onAdLoaded(ad);
            listener.onAdReady(ad);
        });
    }

    public String eCPM() {
        return "";
    }

    public void destroy() {
        listener = null;
    }
}
