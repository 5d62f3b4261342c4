/*
 * Loads one full-screen video ad through KsAdSDK's load manager using buildKsScene, stores it,
 * records its eCPM and reports the load to adListener. Failures, either an error or an empty
 * result, log, call loadNext and record a failure stat. doShow writes the stored eCPM back as a
 * bid, maps the ad's playback callbacks onto adListener and plays it in portrait.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 -- 全屏视频广告
 */
public class KsFullScreenVideoAdapter extends BaseAdLoader {

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener mInteractionListener;
    /**
     * Set by a successful load; doShow and getAdvertisersInformation both depend on it being
     * non-null.
     */
    private KsFullScreenVideoAd mFullScreenVideoAd;

    public KsFullScreenVideoAdapter(Context context, AdSource configData, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, configData, positionConfigItem, iAdListener, adWorkerParams, adType);

    }
    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildKsScene(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, TextCodec.decodeLabel("") + i + TextCodec.decodeLabel("") + s);
                loadNext();
                loadFailStat(i + TextCodec.decodeLabel("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, TextCodec.decodeLabel(""));
                // The list, its size and its first element are all checked, because any of them
                // failing is treated as a failed load below.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    mFullScreenVideoAd = list.get(0);

                    // The SDK's eCPM is divided by 100 before being stored, so 1500 becomes 15.0.
                    // Values of 0 or below are not recorded.
                    if (mFullScreenVideoAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(mFullScreenVideoAd.getECPM() / 100.0d);
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(TextCodec.decodeLabel(""));
                }
            }

            @Override
            public void onRequestResult(int i) {

            }
        });
    }
    /**
     * Declares that this loader supplies an eCPM, which the load callback sets from the ad.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
    @Override
    protected void doShow(Activity activity) {
        // Nothing is shown unless an ad has loaded, the SDK still reports it usable and an
        // activity is given.
        if (mFullScreenVideoAd != null && mFullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 设置广告的ECPM
            if (this.curADSourceEcpmPrice != null && this.curADSourceEcpmPrice > 0) {
                // Reverses the load-time scaling: 15.0 × 100 gives 1500. The int cast truncates,
                // so 12.345 × 100 = 1234.5 becomes 1234.
                mFullScreenVideoAd.setBidEcpm((int) (this.curADSourceEcpmPrice * 100));
            }

            mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    // Closing the page reports the reward as finished and then the ad as closed,
                    // in that order.
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // Playback errors are only logged; the listener is not told.
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel("") + i + TextCodec.decodeLabel("") + i1);
                }

                @Override
                public void onVideoPlayStart() {
                    // The start of playback is what counts as the ad being shown.
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }
            });

            //开始播放
            mFullScreenVideoAd.showFullScreenVideoAd(activity, ksVideoPlayConfig);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a named declared field of the loaded ad through reflection and returns it cast to
        // AdInfo; it fails if no ad is loaded.
        Field mAdLeftField = mFullScreenVideoAd.getClass().getDeclaredField(TextCodec.decodeLabel(""));
        mAdLeftField.setAccessible(true);
        return (AdInfo) mAdLeftField.get(mFullScreenVideoAd);
    }

    /**
     * Marks this loader as a video ad source.
     */
    @Override
    protected boolean isVideo() {
        return true;
    }
}
