/*
 * Loads a feed-type native ad by requesting a large-banner native ad from UMUnionSdk in
 * loadAfterInit. A returned ad is wrapped in UmengNativeAd, stored as nativeAdData, and reported
 * to adListener. On a failure or a null result it calls loadNext and then loadFailStat so the
 * loading chain moves on. Showing just renders the native view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 原生模板广告组件
 *
 */
public class FeedAdWorker extends NativeAdLoader {


    public FeedAdWorker(Context context,
                        AdSource source,
                        PositionConfigBean.PositionConfigItem item,
                        IAdListener listener,
                        AdWorkerParams params,
                        String adLogTag) {
        super(context, source, item, listener, params, adLogTag);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        UMUnionSdk.loadNativeLargeBannerAd(new UPushAdApi.AdLoadListener<UMNativeAD>() {
            @Override
            public void onSuccess(UPushAdApi.AdType adType, UMNativeAD data) {
                if (data == null) {
                    //当data == null时，调用loadFailStat、loadNext，保证链子不断
                    loadNext();
                    loadFailStat(TextCodec.decodeLabel(""));
                } else {
                    // The wrapper gets this worker and the current listener. onAdLoaded fires only
                    // after nativeAdData is set, so a listener that reacts by showing the ad will
                    // find it.
                    nativeAdData = new UmengNativeAd(FeedAdWorker.this, data, adListener);
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onFailure(UPushAdApi.AdType adType, String s) {
                // The SDK's error message is passed unchanged as the failure reason.
                loadNext();
                loadFailStat(s);
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }
}
