/*
 * Loads a native banner through UMUnionSdk once initialisation is done. On success it wraps the
 * result in an UmengNativeAd held in nativeAdData and notifies the listener; on failure it moves
 * to the next source and records the failure. Showing installs a render factory that always
 * produces style 28 and then renders the native view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdStyle28;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 友盟banner广告
 *
 */
public class UmengBannerAd extends NativeAdLoader {

    public UmengBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionCodeBean,
        IAdListener listener, AdWorkerParams params, String appId) {
        super(context, adSource, positionCodeBean, listener, params, appId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    protected void loadAfterInit() {
        UMUnionSdk.loadNativeBannerAd(new UPushAdApi.AdLoadListener<UMNativeAD>() {
            @Override
            public void onFailure(UPushAdApi.AdType adType, String s) {
                // loadNext runs before loadFailStat, so the next source starts loading before the
                // failure is recorded.
                loadNext();
                loadFailStat(s);
            }

            @Override
            public void onSuccess(UPushAdApi.AdType adType, UMNativeAD umNativeAD) {
                // A null ad counts as a failure and takes the same loadNext-then-stat path.
                if (umNativeAD == null) {
                    loadNext();
                    loadFailStat(TextCodec.decodeLabel(""));
                } else {
                    nativeAdData = new UmengNativeAd(UmengBannerAd.this, umNativeAD, adListener);
                    LogUtils.logi(AD_LOG_TAG,TextCodec.decodeLabel(""));
                    // adListener may be null; the ad is still kept in nativeAdData.
                    if (null != adListener) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // When params is null, the factory step is skipped but renderNativeView is still called.
        if (null != params) {
            // 使用样式28
            params.setCusStyleRenderFactory((screenDirection, context, viewGroup, ad) -> {
                return createRenderer(screenDirection, context, viewGroup, ad);
            });
        }
        renderNativeView();
    }

    /**
     * Ignores direction and ad; each call returns a new NativeAdStyle28 bound to the given context
     * and container.
     */
    private static INativeAdRender createRenderer(int screenDirection, Context context, ViewGroup viewGroup, NativeAd nativeAd) {
        return new NativeAdStyle28(context, viewGroup);
    }
}
