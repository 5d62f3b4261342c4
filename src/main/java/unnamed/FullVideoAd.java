/*
 * Loads and shows a full-screen video ad through the TTAdSdk ad SDK and passes its events to the
 * shared ad listener. loadAd builds a slot for positionId, optionally tagged with a bid id, and
 * asks the SDK to load it. On failure it moves to the next source and records a failure statistic.
 * On success it stores the ad, attaches download and interaction listeners, then reports the load.
 * doShow displays only that stored ad, so it has an effect only after a successful load, and
 * getAdvertisersInformation reads data from the same ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Description: 穿山甲全屏视频广告
 */
public class FullVideoAd extends PangleAdLoader {

    /**
     * Set only in the load-success callback and null until then; doShow and
     * getAdvertisersInformation both read it.
     */
    private TTFullScreenVideoAd fullVideoAd;

    public FullVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams params, String bidId) {
        super(context, adSource, positionConfigItem, adListener, params, bidId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing if no ad has loaded or no activity is given; the third argument to the SDK
        // is null.
        if (fullVideoAd != null && activity != null) {
            fullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected String getAdUnitId() {
        // Returns a bidding token that the SDK computes for the slot from buildAdSlot; the true
        // and 8 arguments go straight to the SDK.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad, then calls a declared method on that field's
        // value and casts the result to JSONObject; any reflection or cast failure propagates
        // through the Throwable clause.
        Field field = fullVideoAd.getClass().getDeclaredField(TextCodec.decodeLabel(""));
        field.setAccessible(true);
        Object target = field.get(fullVideoAd);
        Method method = target.getClass().getDeclaredMethod(TextCodec.decodeLabel(""));
        JSONObject info = (JSONObject) method.invoke(target);
        return info;
    }

    @Override
    protected void loadAd() {
        // Every request uses the same 500 by 500 express size and orientation 1, with deep links
        // enabled.
        AdSlot.Builder builder =  new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // A non-empty bidId makes this a bid-based load; a null or empty one loads by position id
        // alone.
        if(!TextUtils.isEmpty(bidId)){
            builder.withBid(bidId);
        }
        AdSlot adSlot = builder.build();

        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the loader first moves on to the next source, then records the code
                // and message as a failure statistic.
                LogUtils.loge(AD_LOG_TAG, toString()+TextCodec.decodeLabel("")+sceneAdId+TextCodec.decodeLabel("")+positionId+TextCodec.decodeLabel("")+code+TextCodec.decodeLabel("")+message);
                //加载下一个广告
                loadNext();

                //统计失败
                loadFailStat(code+TextCodec.decodeLabel("")+message);
            }

            // Caching is only logged, and the overload that receives the ad object does nothing.
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + TextCodec.decodeLabel(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ads) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ads) {
                LogUtils.logi(AD_LOG_TAG, toString() + TextCodec.decodeLabel("") + sceneAdId+TextCodec.decodeLabel("")+positionId);

                // Stores the ad so doShow can reach it later, and appends the ad's media extra
                // info to the request parameters.
                fullVideoAd = ads;
                appendRequestParams(fullVideoAd.getMediaExtraInfo());
                // Download events go to an AdDownloadListener bound to this loader.
                fullVideoAd.setDownloadListener(new AdDownloadListener(FullVideoAd.this));
                fullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //广告展示,
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel("")+sceneAdId+TextCodec.decodeLabel("")+positionId);
                        // Each listener call is guarded, so playback and logging still happen when
                        // adListener is null.
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                        //更新视频气泡的提示文案
                        String videoTip = "";
                        // The bubble tip stays an empty string when no params were given.
                        if (params != null) {
                            videoTip = params.getVideoTips();
                        }
                        VideoAdFloatController.getIns(application).showTip(videoTip);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //点击事件发生
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if(adListener != null){
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if(adListener != null){
                            // Closing reports reward finish before closed, whether or not the
                            // video played to the end.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();

                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        //广告走完了
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        };

                        // Hides the bubble tip that onAdShow displayed.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        };

                    }
                });
                // onAdLoaded fires only after every listener is attached, so a show started from
                // that callback already has event handling in place.
                if(adListener != null){
                    adListener.onAdLoaded();
                };
            }
        });
    }

    @Override
    protected boolean isVideo() {
        // Returns true, so this loader counts as a video ad.
        return true;
    }
}
