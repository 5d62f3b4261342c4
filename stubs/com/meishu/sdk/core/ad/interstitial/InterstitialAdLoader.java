/* Stand-in for the Meishu ad SDK (com.meishu.sdk): loads a blank placeholder interstitial. */
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.loader.AdLoader;
import com.meishu.sdk.core.loader.MeishuAd;

/**
 * createAd gives a placeholder whose showAd only passes the activity to the inherited showPage.
 */
public class InterstitialAdLoader extends AdLoader<InterstitialAd> {

    public InterstitialAdLoader(Context context, String posId, InterstitialAdListener listener) {
        super(context, posId, listener);
    }

    @Override
    protected MeishuAd createAd() {
        return new PlaceholderInterstitialAd(context);
    }

    static class PlaceholderInterstitialAd extends MeishuAd implements InterstitialAd {

        PlaceholderInterstitialAd(Context context) {
            super(context);
        }

        @Override
        public void showAd(Activity activity) {
            showPage(activity);
        }
    }
}
