/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): puts a feed ad's own view (video or image) in the banner container. */
package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public class AdvancedBannerRender implements IBannerRender {

    private final ViewGroup bannerContainer;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        View advancedView = nativeAd.getAdvancedView();
        if (bannerContainer == null || advancedView == null) {
            return;
        }
        if (advancedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) advancedView.getParent()).removeView(advancedView);
        }
        bannerContainer.removeAllViews();
        bannerContainer.addView(advancedView);
    }
}
