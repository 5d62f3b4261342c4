/*
 * Adapts the KsAdSDK interstitial ad to the BaseAdLoader lifecycle. loadAfterInit requests an ad
 * for the position id, keeps the first one returned, wires its interaction callbacks to the shared
 * IAdListener, records its eCPM and then signals onAdLoaded. doShow later shows that stored ad, so
 * it only has an effect after a successful load. Load failures go to loadNext and a failure stat.
 * Prices cross between this class and the SDK with a factor of 100: the SDK reports and takes
 * integers, while the base class keeps a double.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdSource extends BaseAdLoader {

    /**** 快手插屏 广告对象 ****/
    private KsInterstitialAd interstitialAd;

    public KsInterstitialAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                  IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    /**
     * 显示插屏广告
     */
    @Override
    protected void doShow(Activity activity) {
        // Without a loaded ad or an activity the call returns quietly, and nothing is reported to
        // the listener.
        if (interstitialAd != null) {
            if (activity != null) {
                // Passes the stored price back to the SDK as a bid, multiplied by 100 and
                // truncated, so 12.345 becomes 1234; this is skipped when the price is null or not
                // positive.
                if (this.curADSourceEcpmPrice != null && this.curADSourceEcpmPrice > 0) {
                    interstitialAd.setBidEcpm(((int) (this.curADSourceEcpmPrice * 100)));
                }
                KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().build();
                interstitialAd.showInterstitialAd(activity, build);
            }
        }
    }

    /**
     * 获取广告商类型
     */
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * 获取广告商信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object by reflection, by the name from
        // TextCodec.decodeLabel; a null ad or a missing field throws, and the throws Throwable
        // clause hands that to the caller.
        Field field = interstitialAd.getClass().getDeclaredField(TextCodec.decodeLabel(""));
        field.setAccessible(true);

        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        // Returns the first AdInfo of the template, or null when the template is null or has no
        // entries.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            AdInfo adInfo = adTemplate.adInfoList.get(0);
            return adInfo;
        }
        return null;
    }

    /**
     * 加载广告
     */
    @Override
    protected void loadAfterInit() {
        // The load is asynchronous: results arrive only through the listener below.
        KsAdSDK.getLoadManager().loadInterstitialAd(getPositionId(), new KsLoadManager.InterstitialAdListener() {
            /**
             * 本次请求的状态码
             */
            @Override
            public void onRequestResult(int i) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel("") + i);
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG,
                        TextCodec.decodeLabel("") + code + TextCodec.decodeLabel("") + msg);
                // Hands over to loadNext before recording the failure stat, whose text joins code
                // and message with a decoded label.
                loadNext();

                loadFailStat(code + TextCodec.decodeLabel("") + msg);
            }


            /**
             * 广告加载成功
             */
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel("") + list);
                // A null or empty list is handled like onError, so loading still moves on through
                // loadNext.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(TextCodec.decodeLabel(""));
                    return;
                }

                // Only the first ad is kept; any further ads in the list are ignored.
                interstitialAd = list.get(0);
                // Skip, show, close and click are logged and forwarded to adListener when it is
                // non-null; video start, end, error and page dismiss are only logged.
                interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    /**
                     * 插屏广告视频播放完成
                     */
                    @Override
                    public void onVideoPlayEnd() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    }

                    /**
                     * 插屏广告视频播放出错
                     */
                    @Override
                    public void onVideoPlayError(int i, int i2) {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel("") + i + TextCodec.decodeLabel("") + i2);
                    }

                    /**
                     * 插屏广告视频播放开始
                     */
                    @Override
                    public void onVideoPlayStart() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    }

                    /**
                     * 插屏广告跳过
                     */
                    @Override
                    public void onSkippedAd() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    /**
                     * 插屏广告展示
                     */
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    /**
                     * 插屏广告关闭
                     */
                    @Override
                    public void onAdClosed() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    /**
                     * 插屏广告页关闭
                     */
                    @Override
                    public void onPageDismiss() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    }

                    /**
                     * 插屏广告点击
                     */
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });

                // Turns the SDK's integer eCPM into the base-class price by dividing by 100.0, so
                // 1234 becomes 12.34; a zero or negative value leaves the current price as it is.
                if (interstitialAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(interstitialAd.getECPM() / 100.0);
                }
                // Fires only after the listener and price are set, so a show started from this
                // callback sees both.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * 是否支持计算ECPM
     *
     * @return 返回 true，会获取广告商的ecpm价格
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
