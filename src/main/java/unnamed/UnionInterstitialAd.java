/*
 * Loads and shows an interstitial through UMUnionSdk inside the NativeAdLoader load chain.
 * loadAfterInit moves to the next source when the host package name is empty. Otherwise it
 * requests an interstitial, keeps the returned AdDisplay and reports load success and later close
 * to adListener. doShow installs an SDK ad callback that forwards show, click and show-failure
 * events, then shows the stored display, and does nothing if no display has loaded. onDestroy
 * destroys the display and clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMUnionSdk;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 友盟联盟插屏广告
 */
public class UnionInterstitialAd extends NativeAdLoader {

    /**
     * Set only by a successful load and cleared in onDestroy; doShow shows nothing while it is
     * null.
     */
    private UPushAdApi.AdDisplay display;

    public UnionInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adParam, String ad_log_tag) {
        super(context, adSource, positionConfigItem, adListener, adParam, ad_log_tag);
    }

    @Override
    protected void doShow(Activity activity) {
        if (display != null) {
            // The callback is installed through a static SDK call right before each show, not
            // attached to the display.
            UMUnionSdk.setAdCallback(new UPushAdApi.AdCallback() {
                @Override
                public void onShow(UPushAdApi.AdType adType) {
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onClicked(UPushAdApi.AdType adType) {
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onFailure(UPushAdApi.AdType adType, String reason) {
                    // The default onFailure still runs before the failure is forwarded to the
                    // listener as a show failure.
                    super.onFailure(adType, reason);
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel("") + reason);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }
            });
            display.show(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reports this loader to the ad core as the interaction source type.
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAfterInit() {
        // Without a package name no request is made; loadNext hands over to the next source before
        // the failure is recorded.
        if (TextUtils.isEmpty(SceneAdSdk.getParams().getAppPackageName())) {
            loadNext();
            loadFailStat(TextCodec.decodeLabel(""));
            return;
        }

        UMUnionSdk.getApi().loadInterstitialAd(null, new UPushAdApi.AdLoadListener<UPushAdApi.AdDisplay>() {
            @Override
            public void onSuccess(UPushAdApi.AdType adType, UPushAdApi.AdDisplay adResult) {
                // A success that carries no display is handled like a failure, so the chain still
                // moves on.
                if (adResult == null) {
                    loadNext();
                    loadFailStat(TextCodec.decodeLabel(""));
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                display = adResult;
                // Close events come from the display itself, while show and click events come from
                // the callback set in doShow.
                display.setAdCloseListener(new UPushAdApi.AdCloseListener() {
                    @Override
                    public void onClosed(UPushAdApi.AdType adType) {
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                });
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFailure(UPushAdApi.AdType adType, String errorMsg) {
                // The chain advances first, then the SDK's error message is recorded as the load
                // failure.
                loadNext();
                loadFailStat(errorMsg);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Parent cleanup runs before the display is destroyed and nulled, which turns any later
        // doShow into a no-op.
        super.onDestroy();
        if (display != null) {
            display.destroy();
            display = null;
        }
    }
}
