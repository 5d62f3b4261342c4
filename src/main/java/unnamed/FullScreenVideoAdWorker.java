/*
 * Loads a full-screen video ad through TTAdNative, shows it on request, and relays its events to
 * the shared IAdListener. loadAd builds a slot. On success it stores the ad, attaches download and
 * interaction listeners, and only then reports onAdLoaded. On error it moves on to the next source
 * and records the failure. doShow and getAdvertisersInformation use the stored ad, so they need a
 * successful load first; destroy clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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
 * 全屏视频广告加载器
 *
 */
public class FullScreenVideoAdWorker extends PangleAdLoader {

    /**
     * Set only by the load callback and cleared by destroy; null means there is nothing to show.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                   IAdListener adListener, AdWorkerParams params, String posId) {
        super(context, adSource, positionConfigItem, adListener, params, posId);
    }

    @Override
    protected boolean isVideo() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();

        // Dropping the reference makes later doShow calls do nothing.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Ignores the call when no ad has loaded or no activity is given. null is passed as the
        // third argument.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected String getAdUnitId() {
        // Returns a bidding token from the ad manager rather than a fixed id, built from the same
        // kind of slot that loadAd requests.
        String adm = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);

        return adm;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field declaredField;

        // Precondition: an ad must have loaded, or getClass throws NullPointerException. A missing
        // field or method, or a failed access, surfaces as the declared Throwable. A result that
        // is not a JSONObject throws ClassCastException.
        Class clz = fullScreenVideoAd.getClass();
        declaredField = clz.getDeclaredField(TextCodec.decode(""));
        // setAccessible lets the SDK object's non-public field be read.
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(fullScreenVideoAd);

        Method infoMethod = fieldValue.getClass().getDeclaredMethod(TextCodec.decode(""));
        JSONObject info = (JSONObject) infoMethod.invoke(fieldValue);
        return info;
    }

    @Override
    protected void loadAd() {
        TTAdNative adNative = createAdNative2();

        AdSlot adSlot = buildAdSlot();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the worker first moves to the next source with loadNext, then records
                // the error code and message through loadFailStat.
                LogUtils.loge(AD_LOG_TAG, toString() + TextCodec.decode("") + sceneAdId + TextCodec.decode("") + positionId + TextCodec.decode("") + code + TextCodec.decode("") + message);
                // 加载下一个广告
                loadNext();

                loadFailStat(code + TextCodec.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.logi(AD_LOG_TAG, toString() + TextCodec.decode("") + sceneAdId + TextCodec.decode("") + positionId);

                // Stored before the listeners are attached, so doShow can use it as soon as
                // onAdLoaded fires below.
                fullScreenVideoAd = ttFullScreenVideoAd;

                // The ad's media extra info is handed to appendRequestParams.
                appendRequestParams(ttFullScreenVideoAd.getMediaExtraInfo());

                // Download events go to an AdDownloadListener bound to this worker.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decode("") + sceneAdId + TextCodec.decode("") + positionId);

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The float tip shows the params' video tips, or an empty string when
                        // there are no params; onVideoComplete hides it again.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));

                        if (adListener != null) {
                            // Every close sends onRewardFinish before onAdClosed, whether or not
                            // onVideoComplete ran; onSkippedVideo sends only its own event.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));

                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));

                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                });

                // Fires last, once the ad and all its listeners are in place.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + TextCodec.decode(""));
            }

            // Only the no-argument cache callback logs; this overload, which receives the ad, does
            // nothing.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });

    }
}
