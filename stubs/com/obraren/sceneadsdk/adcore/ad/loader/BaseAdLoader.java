/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a loader of a network that may bid for its slot
 * (property 5): after a won bid its price is kept and the ad loads through loadAd; on show it records the ad's
 * details and calls the win notice URLs.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public abstract class BaseAdLoader extends AdLoader {

    public static final int PROPERTY_BIDDING = 5;

    public BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    protected boolean isBidMode() {
        return property == PROPERTY_BIDDING;
    }

    /** Loads the ad: the splash or banner request of the loaders that make one. */
    protected void loadAd() {
        requestSplashAd();
        requestBannerAd();
    }

    protected void requestSplashAd() {
    }

    protected void requestBannerAd() {
    }

    protected void onLoadFailed() {
    }

    protected void handleBidSuccess(String bidId, Double price, String winUrls, String lossUrls) {
        setCurADSourceEcpmPrice(price);
        reportUrls = winUrls;
        loadAd();
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        setAdvertisersEvent();
        sendReportRequests();
    }

    protected void setAdvertisersEvent() {
    }

    protected void sendReportRequests() {
    }

    /** The Kuaishou slot of this loader; a slot id that is no number gives slot 0, which the SDK refuses. */
    protected KsScene buildKsScene() {
        long posId;
        try {
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        return new KsScene.Builder(posId).build();
    }
}
