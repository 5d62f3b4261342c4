/*
 * Loads and shows an interstitial ad from the Meishu SDK inside the ad-loader framework.
 * loadAfterInit needs an activity context and creates an InterstitialAdLoader whose listener
 * stores the ready ad and records its eCPM as the source price. The listener also forwards click,
 * show, close and failure events to adListener. doShow displays the stored ad on the main thread
 * after a delay. Platform errors record a code and message that the later onAdError uses when it
 * moves on to the next source.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * @Description: 美数插屏广告加载类
 */

public class InterstitialAdWorker extends AbstractActivityAdLoader {

    /**
     * Set in onAdReady and null until then; showInterstitial checks it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept so onAdReady can read the eCPM and destroy can release the loader.
     */
    private InterstitialAdLoader adLoader;

    /**
     * If the ad is not ready yet, reports a show failure with code -1 instead of showing.
     */
    private void showInterstitial(Activity activity) {
        if(interstitialAd != null){
            interstitialAd.showAd(activity);
        }else{
            notifyShowFailed(-1,"插屏展示失败");
        }
    }

    public InterstitialAdWorker(Context context,
                                AdSource sdkSupplier,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adLoadListener,
                                AdWorkerParams adWorkerParams,
                                String positionId) {
        super(context, sdkSupplier, positionConfigItem, adLoadListener, adWorkerParams, positionId);
    }

    @Override
    public void loadAfterInit() {
        // Stops without any callback when the context is not an activity.
        if (!checkActivityContext()) return;
        // The local listener shadows the adLoader field by name, so code inside it reaches the
        // loader through InterstitialAdWorker.this.adLoader.
        InterstitialAdListener adLoader = new InterstitialAdListener() {
            @Override
            public void onAdReady(InterstitialAd interstitialAd) {
                InterstitialAdWorker.this.interstitialAd = interstitialAd;
                InterstitialAdWorker.this.interstitialAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                    }
                });
                // An empty eCPM becomes "0.0"; a price of "350" becomes 350.0 and is stored as
                // 3.5, while zero or a negative value leaves the source price unset.
                String ecpm = TextUtils.isEmpty(InterstitialAdWorker.this.adLoader.eCPM())?"0.0":InterstitialAdWorker.this.adLoader.eCPM();
                Double priceD = Double.valueOf(ecpm);
                if(priceD > 0.0d){
                    setCurADSourceEcpmPrice(priceD / 100d);
                }
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {}

            // errorCode and errorMessage hold whatever onAdPlatformError last set; loadNext runs
            // before the failure is reported to stats.
            @Override
            public void onAdError() {
                loadNext();
                loadFailStat(errorCode, String.format("美数插屏广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));
            }

            // Only records the error; reporting and fallback happen in onAdError.
            @Override
            public void onAdPlatformError(AdPlatformError adError) {
                errorCode = adError.getCode();
                errorMessage = adError.getMessage();
            }

            @Override
            public void onAdClosed() {
                if( null != adListener ) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdExposure() {
                if(null != adListener) {
                    adListener.onAdShowed();
                }
            }

            // A render failure is passed on as a show failure with the SDK's code and message.
            @Override
            public void onAdRenderFail(String msg, int reCode) {
                notifyShowFailed(reCode,msg);
            }
        };
        this.adLoader = new InterstitialAdLoader(activity, positionId, adLoader);
        this.adLoader.loadAd();
    }

    @Override
    public void doShow(Activity activity) {
        // Shows after 500 ms on the main thread; if the ad is still not ready then,
        // showInterstitial reports a failure.
        ThreadUtils2.postToMainDelayed(() -> showInterstitial(activity),500);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * adLoader stays null when loading never started, so the check prevents a
     * NullPointerException.
     */
    @Override
    public void destroy() {
        super.destroy();
        if(null != adLoader){
            adLoader.destroy();
        }
    }
}
