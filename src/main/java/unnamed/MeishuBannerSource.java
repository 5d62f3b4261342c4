/*
 * Loads a Meishu SDK banner ad for a position and shows it in the container supplied by
 * AdWorkerParams. loadAfterInit builds a BannerAdLoader with a listener; onAdReady keeps the ad,
 * wires clicks, records its eCPM and reports loaded, after which doShow can attach the ad view.
 * Platform errors are held in errorCode and errorMessage so a later onAdError can report them
 * while moving on with loadNext. destroy releases the loader after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class MeishuBannerSource extends AbstractActivityAdLoader
{
    /**
     * 广告加载器
     */
    private BannerAdLoader adLoader;

    private IBannerAd bannerAd;

    public MeishuBannerSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public void loadAfterInit() {
        // The loader is built with the activity field, so loading stops here when
        // checkActivityContext reports no usable activity context.
        if (!checkActivityContext())
        {
            return;
        }

        BannerAdListener bannerAdListener = new BannerAdListener() {
            @Override
            public void onAdLoaded(IBannerAd iBannerAd) {

            }

            @Override
            public void onAdReady(IBannerAd iBannerAd) {
                // Kept for doShow, which reports a show failure while this is still null.
                bannerAd = iBannerAd;

                bannerAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                });
                // eCPM 为空时按 0 处理，单位为分
                Double newPrice = Double.valueOf(TextUtils.isEmpty(adLoader.eCPM()) ? "0.0" : adLoader.eCPM());
                // Example: an eCPM of "250" becomes 250 / 100 = 2.5 as the source price; zero or
                // an empty value leaves the current price unchanged.
                if (newPrice > 0) {
                    setCurADSourceEcpmPrice(newPrice / 100);
                }
                if (adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {

                // Only recorded here; onAdError reads both values to build its failure report.
                errorCode = error.getCode();
                errorMessage = error.getMessage();
            }

            @Override
            public void onAdExposure() {
                if (adListener != null){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                MeishuBannerSource.this.notifyShowFailed(code, msg);
            }

            @Override
            public void onAdError() {

                // Passes control to the next source first, then logs using the values saved by
                // onAdPlatformError, which keep whatever they held before if no platform error
                // arrived.
                loadNext();
                loadFailStat(errorCode, String.format("美数Banner广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));

            }

            @Override
            public void onAdClosed() {
                if (adListener != null){
                    adListener.onAdClosed();
                }
            }
        };

        adLoader = new BannerAdLoader(activity, positionId, bannerAdListener);
        adLoader.loadAd();
    }

    @Override
    public void doShow(Activity activity) {
        if (bannerAd == null || params == null || params.getBannerContainer() == null) {
            notifyShowFailed(-1, "美数Banner展示失败");
            return;
        }

        ViewGroup container = params.getBannerContainer();
        bannerAd.setCloseButtonVisible(true);
        // Sizes the ad to the container's last measured width and height.
        bannerAd.setWidthAndHeight(container.getMeasuredWidth(), container.getMeasuredHeight());
        container.addView(bannerAd.getAdView());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adLoader != null){
            // Null when loadAfterInit returned early, so there is no loader to release.
            adLoader.destroy();
        }

    }
}
