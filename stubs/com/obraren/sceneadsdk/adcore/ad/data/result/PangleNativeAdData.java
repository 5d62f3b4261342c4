/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a Pangle feed ad as a NativeAd. */
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class PangleNativeAdData extends NativeAd<TTFeedAd> {

    private final AdLoader adLoader;

    public PangleNativeAdData(TTFeedAd feedAd, IAdListener adListener, AdLoader adLoader) {
        super(feedAd, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public void doRegister(ViewGroup adContainer, List<View> clickViews) {
        mNativeAdObj.registerViewForInteraction(adContainer, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShow();
            }
        });
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getBtnText() {
        return mNativeAdObj.getButtonText();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        return new ArrayList<>();
    }

    @Override
    public String getSource() {
        return adLoader.getSource() != null ? adLoader.getSource().getSourceType() : null;
    }

    @Override
    public String getSourceType() {
        return getSource();
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public boolean isIsApp() {
        return false;
    }
}
