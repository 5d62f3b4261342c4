/*
 * Loads and shows a Pangle full-screen video ad and relays its lifecycle to the shared
 * IAdListener. loadAd stores the loaded ad and builds one interaction listener in the callback.
 * doShow later uses both, so it does nothing until a load has succeeded. A failed load logs the
 * error, moves on through loadNext and records the failure. getAdvertisersInformation reads the
 * same stored ad through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.PangleDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdWorker2 extends PangleAdLoader {



    /**
     * 穿山甲广告对象
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Created once per successful load and attached to the ad both at load time and again just
     * before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;



    public FullScreenVideoAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
    }

    /**
     * Silently skips showing when no ad has loaded yet or the activity is null. Otherwise it
     * reattaches the stored listener and then shows the ad.
     */
    @Override
    protected void doShow(Activity activity) {

        if(fullScreenVideoAd != null) {
            if (activity != null) {
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                fullScreenVideoAd.showFullScreenVideoAd(activity);
            }
        }

    }

    /**
     * Returns a Pangle bidding token built from the same slot as loadAd, not a plain unit id.
     */
    @Override
    protected String getAdUnitId() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        AdSlot adSlot = buildAdSlot();
        // 通过bidding标识明确传递该广告位是bidding类型的广告位
        boolean isBidding = true;
        String bidToken = ttAdManager.getBiddingToken(adSlot, isBidding, 8);
        return bidToken;
    }

    @Override
    protected void loadAd() {
        TTAdNative mTTAdNative = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        // Every callback runs on whichever thread the SDK chooses and writes the worker's fields
        // that doShow reads later.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG,toString() + TextCodec.decode("") + sceneAdId + TextCodec.decode("") + positionId +
                        TextCodec.decode("") + code + TextCodec.decode("") + message);
                // Hands control to the next source before the failure statistic is recorded. The
                // recorded reason is the code followed by the message, for example 40001 then the
                // SDK text.
                loadNext();
                loadFailStat(code + TextCodec.decode("") + message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG,toString() + TextCodec.decode("") + sceneAdId + TextCodec.decode("") + positionId);
                // The ad must be stored before the following lines use it, and before doShow or
                // getAdvertisersInformation can act on it.
                fullScreenVideoAd = ad;
                // Merges the ad's media extra info into this worker's request parameters.
                appendRequestParams(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new PangleDownloadListener(FullScreenVideoAdWorker2.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG,TextCodec.decode("") + sceneAdId + TextCodec.decode("") + positionId);
                        if(adListener != null){
                            adListener.onAdShowed();
                        }

                        // Shows the floating video tip with the caller's text from params. It
                        // falls back to an empty string when params is null. onVideoComplete hides
                        // the tip again.
                        VideoAdFloatController.getIns(application)
                                .showTip(params == null ? "" : params.getVideoTips());

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG,TextCodec.decode(""));
                        if(adListener != null){
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG,TextCodec.decode(""));
                        if(adListener != null){
                            // On close the listener first receives onRewardFinish and then
                            // onAdClosed, in that order, and only when a listener exists.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG,TextCodec.decode(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }

                        VideoAdFloatController.getIns(application).hideTip();

                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG,TextCodec.decode(""));
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }

                    }
                };
                // Attaching the listener here lets SDK events reach it even before doShow attaches
                // it a second time.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Callers are told the ad loaded only after the ad is stored and the listeners are
                // attached.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }

            /**
             * 视频物料加载完成的回调
             */
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG,toString() + TextCodec.decode(""));
            }

            /**
             * 视频物料加载完成的回调
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {

            }
        });

    }

    /**
     * Reads a private field from the loaded ad object and then calls a no-argument method on that
     * inner object, casting the result to JSONObject. It must run after a successful load: a null
     * fullScreenVideoAd throws NullPointerException. A missing field or method, or a wrong return
     * type, is thrown out to the caller.
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable{

        Field mVideoAdFieldR = fullScreenVideoAd.getClass().getDeclaredField(TextCodec.decode(""));
        mVideoAdFieldR.setAccessible(true);
        Object innerAd = mVideoAdFieldR.get(fullScreenVideoAd);

        Method fromMap = innerAd.getClass().getDeclaredMethod(TextCodec.decode(""));
        return (JSONObject) fromMap.invoke(innerAd);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
