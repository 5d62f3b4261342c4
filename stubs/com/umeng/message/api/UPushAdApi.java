/* Stand-in for the Umeng push SDK (com.umeng.message): the ad API of the Umeng union. */
package com.umeng.message.api;

import android.app.Activity;

public interface UPushAdApi {

    void loadInterstitialAd(Activity activity, AdLoadListener<AdDisplay> listener);

    enum AdType {
        BANNER, INTERSTITIAL, NATIVE
    }

    interface AdLoadListener<T> {
        void onSuccess(AdType adType, T result);

        void onFailure(AdType adType, String reason);
    }

    interface AdCloseListener {
        void onClosed(AdType adType);
    }

    /** Hears every shown union ad. */
    abstract class AdCallback {
        public void onShow(AdType adType) {
        }

        public void onClicked(AdType adType) {
        }

        public void onFailure(AdType adType, String reason) {
        }
    }

    /** A loaded ad that shows itself. */
    interface AdDisplay {
        void show(Activity activity);

        void setAdCloseListener(AdCloseListener listener);

        void destroy();
    }
}
