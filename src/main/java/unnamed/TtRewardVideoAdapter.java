/*
 * Adapts the TT ad SDK's rewarded video to the PangleAdLoader flow. loadAd requests a reward video
 * for buildAdSlot(). On error it logs, moves on via loadNext and records a load failure. On
 * success it stores the ad and attaches a download listener and an interaction listener that
 * forwards show, click, completion, error, reward and skip events to the IAdListener, then reports
 * onAdLoaded. doShow plays the stored ad, so it acts only after a successful load, and
 * getAdvertisersInformation reads ad details from the SDK object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TtRewardVideoAdapter extends PangleAdLoader {

    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /**
     * All arguments go straight to PangleAdLoader; the ad and listener fields stay null until a
     * load succeeds.
     */
    public TtRewardVideoAdapter(Context context, AdSource adPlatformConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneId) {
        super(context, adPlatformConfig, positionConfigItem, adListener, params, sceneId);
    }


    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected String getAdUnitId() {
        // Rather than a fixed id, returns the SDK's bidding token for the slot that buildAdSlot()
        // also gives loadAd.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }


    @Override
    protected void loadAd() {
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, TtRewardVideoAdapter.this.toString() + TextCodec.decodeLabel("") + sceneAdId + TextCodec.decodeLabel("") + positionId + TextCodec.decodeLabel("") + code + TextCodec.decodeLabel("") + message);
                // loadNext runs before loadFailStat, so the next source is requested before this
                // failure is recorded; the stat text is the error code and message joined by a
                // decoded label.
                loadNext();
                loadFailStat(code + TextCodec.decodeLabel("") + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, TtRewardVideoAdapter.this.toString() + TextCodec.decodeLabel("") + sceneAdId + TextCodec.decodeLabel("") + positionId);
                // Stored for doShow and getAdvertisersInformation; a later successful load
                // replaces it.
                rewardVideoAd = ad;
                // The SDK's media extra info is handed to the base class before any listener is
                // attached.
                appendRequestParams(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(TtRewardVideoAdapter.this));
                // Kept in a field so doShow can attach the same listener again just before
                // showing.
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, TtRewardVideoAdapter.this.toString() + TextCodec.decodeLabel(""));
                        // Every forward checks adListener for null; on close, the reward finish is
                        // reported before the close itself.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel("") + sceneAdId + TextCodec.decodeLabel("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        //显示视频悬浮提示
                        VideoAdFloatController.getIns(application)
                                .showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }


                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, TtRewardVideoAdapter.this.toString() + TextCodec.decodeLabel(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, TtRewardVideoAdapter.this.toString() + TextCodec.decodeLabel("") + sceneAdId + TextCodec.decodeLabel("") + positionId);
                        VideoAdFloatController.getIns(application).hideTip();
                        // A playback error counts as a show failure: the tip is hidden,
                        // showFailStat records it and onAdShowFailed is sent.
                        showFailStat(TextCodec.decodeLabel(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int code, String message) {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                        if (adListener != null) {
                            // Only a valid verification triggers onStimulateSuccess; the amount,
                            // name, code and message arguments are not used, and an invalid one
                            // sends nothing.
                            if (isRewardValid) {
                                adListener.onStimulateSuccess();
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // Attached here and again in doShow, so the same listener is active from load
                // onward.
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);

                if (adListener != null) {
                    // Fired only after the ad and both listeners are set, so a show requested in
                    // response finds rewardVideoAd ready.
                    adListener.onAdLoaded();
                }
            }

            // Cache notifications are ignored; readiness is signalled by onRewardVideoAdLoad
            // alone.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        //展示广告
        if (rewardVideoAd != null && activity != null) {
            // Reached only after a successful load and with a non-null activity, so otherwise the
            // call does nothing; the interaction listener is attached again before each show.
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the SDK ad object by reflection and calls a no-argument method
        // on its value; both names come from decoded labels. getDeclaredField and
        // getDeclaredMethod search only the exact runtime class, not its superclasses. A missing
        // member, an access failure or a null rewardVideoAd throws through the throws Throwable
        // clause.
        Class pigaclientclass = rewardVideoAd.getClass();
        Field tadField = pigaclientclass.getDeclaredField(TextCodec.decodeLabel(""));
        tadField.setAccessible(true);
        Object tadObject = tadField.get(rewardVideoAd);

        Class tadClass = tadObject.getClass();
        Method getAdInfoMethod = tadClass.getDeclaredMethod(TextCodec.decodeLabel(""));
        // The cast throws ClassCastException if the method returns another type; a null return
        // passes through as null.
        return (JSONObject) getAdInfoMethod.invoke(tadObject);
    }
}
