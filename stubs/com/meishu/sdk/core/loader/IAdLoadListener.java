/* Stand-in for the Meishu ad SDK (com.meishu.sdk): what every ad loader's listener hears. */
package com.meishu.sdk.core.loader;

public interface IAdLoadListener<T> {
    void onAdLoaded(T ad);

    void onAdReady(T ad);

    void onAdError();

    void onAdPlatformError(AdPlatformError error);

    void onAdExposure();

    void onAdRenderFail(String msg, int code);

    void onAdClosed();
}
