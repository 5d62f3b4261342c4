/*
 * Reward-video ad source that loads through RewardVideoLoader and relays the loader's callbacks to
 * the IAdListener. loadAfterInit starts the load, and onAdReady keeps the ad, records its eCPM and
 * signals that it has loaded. doShow then plays the kept ad. The shown flag decides whether a
 * later onAdError counts as a display failure or as a load failure that moves on through loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class RewardVideoSource extends AbstractActivityAdLoader{

    private RewardVideoLoader videoLoader;

    /**
     * Set just before showAd, so errors raised during playback are reported as show failures and
     * not as load failures.
     */
    private boolean shown = false;

    private RewardVideoAd rewardVideoAd;

    public RewardVideoSource(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem configCurr, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, sourceConfig, configCurr, adListener, adWorkerParams, requestId);
    }


    @Override
    public void destroy() {
        super.destroy();
        // Null until loadAfterInit has run.
        if (videoLoader != null) {
            videoLoader.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {

        if (rewardVideoAd != null) {

            this.shown = true;
            rewardVideoAd.showAd();
        } else {
            // Reached when a show is requested before onAdReady has stored an ad.
            notifyShowFailed(-1, "视屏展示失败");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadAfterInit() {
        // If checkActivityContext returns false, nothing is loaded here.
        if (!checkActivityContext()) {
            return;
        }

        RewardVideoAdListener rewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onReward() {
                if (adListener != null) {
                    adListener.onRewardFinish();
                    // A single reward event fires both reward callbacks.
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                // Stored for doShow; the click listener is attached before onAdLoaded is reported.
                RewardVideoSource.this.rewardVideoAd = rewardVideoAd;
                rewardVideoAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });
                String eCPM = videoLoader.eCPM();
                // An empty eCPM becomes 0.0 and is not recorded; a positive value is divided by
                // 100 before it is stored, so "250" records 2.5.
                double price = Double.valueOf(TextUtils.isEmpty(eCPM) ? "0.0" : eCPM);
                if (price > 0) {
                    setCurADSourceEcpmPrice(price / 100);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError() {
                if (shown) {
                    notifyShowFailed(-1, "视屏展示失败");
                } else {
                    loadNext();
                    // errorCode and errorMessage are the fields that onAdPlatformError fills in.
                    loadFailStat(errorCode, String.format("美数视屏广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                notifyShowFailed(i, s);
            }

            @Override
            public void onAdLoaded(RewardVideoAd rewardVideoAd) {

            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        };
        // The loader is kept so that destroy can release it; positionId comes from the superclass.
        videoLoader = new RewardVideoLoader(context, positionId, rewardVideoAdListener);
        videoLoader.loadAd();
    }
}
