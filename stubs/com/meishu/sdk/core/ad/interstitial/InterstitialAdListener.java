/* Stand-in for the Meishu ad SDK (com.meishu.sdk): hears an interstitial ad load. */
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.loader.IAdLoadListener;

public interface InterstitialAdListener extends IAdLoadListener<InterstitialAd> {
}
