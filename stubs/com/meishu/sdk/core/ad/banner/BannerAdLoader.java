/* Stand-in for the Meishu ad SDK (com.meishu.sdk): loads a blank placeholder banner (a plain view). */
package com.meishu.sdk.core.ad.banner;

import android.content.Context;
import android.view.View;

import com.meishu.sdk.core.loader.AdLoader;
import com.meishu.sdk.core.loader.MeishuAd;

/**
 * createAd gives a placeholder banner whose view is made once, calls click() on each tap and
 * exposed() each time it is attached; the size and close-button setters ignore their arguments.
 */
public class BannerAdLoader extends AdLoader<IBannerAd> {

    public BannerAdLoader(Context context, String posId, BannerAdListener listener) {
        super(context, posId, listener);
    }

    @Override
    protected MeishuAd createAd() {
        return new PlaceholderBannerAd(context);
    }

    static class PlaceholderBannerAd extends MeishuAd implements IBannerAd {

        private View adView;

        PlaceholderBannerAd(Context context) {
            super(context);
        }

        @Override
        public void setCloseButtonVisible(boolean visible) {
        }

        @Override
        public void setWidthAndHeight(int width, int height) {
        }

        @Override
        public View getAdView() {
            if (adView == null) {
                adView = new View(context);
                adView.setOnClickListener(v -> click());
                adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        exposed();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            return adView;
        }
    }
}
