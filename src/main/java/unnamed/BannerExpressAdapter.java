/*
 * Requests one template banner ad, sized to the inner width of the banner container, and keeps the
 * first ad returned in mTTAd. It then wires click, show and render callbacks to adListener and
 * renders the ad, and loading is reported only once rendering succeeds. doShow later attaches the
 * rendered view to the container, with a dislike callback that detaches it again, and onDestroy
 * releases the ad. Load errors and render failures call loadNext so the next source is tried.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 -- 信息流模板banner广告
 */
public class BannerExpressAdapter extends PangleAdLoader {

    /**
     * The single loaded ad shared by the load, show, destroy and reflection paths; it is null
     * before a load completes and after onDestroy.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * 广告的渲染高度
     */
    protected int mExpressHeight = 0;

    public BannerExpressAdapter(Context context, AdSource configData, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, configData, positionConfigItem, iAdListener, adWorkerParams, adType);
    }

    @Override
    protected void requestBannerAd() {
        //单位dp
        int expressViewWidth = 320;

        // The width is the container's width minus its left and right padding, converted to dp.
        // For example, a 1080 px container with 30 px padding on each side gives 1020 px before
        // conversion. A container not yet laid out reports width 0 and falls back to 320 dp.
        if (this.params != null && this.params.getBannerContainer() != null) {
            ViewGroup adContainerView = this.params.getBannerContainer();

            int showBannerWidth = adContainerView.getWidth() - adContainerView.getPaddingLeft() - adContainerView.getPaddingRight();
            expressViewWidth = showBannerWidth > 0 ? PxUtils.px2dip(showBannerWidth) : 320;
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                //一个广告位请求广告的数量
                .setAdCount(1)
                //设置期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(expressViewWidth, mExpressHeight)
                //期望模板广告的图片尺寸
                .setImageAcceptedSize(640, 320);

        // A bid id is attached only when it is non-empty; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(this.bidId)) {
            builder.withBid(this.bidId);
        }

        AdSlot adSlot = builder
                .build();

        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Records the failure as the error code followed by the message, then moves on to
                // the next source.
                loadFailStat(i + TextCodec.decodeLabel("") + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used even if more are returned; one was requested via
                // setAdCount(1).
                mTTAd = ads.get(0);

                appendRequestParams(mTTAd.getMediaExtraInfo());

                mTTAd.setDownloadListener(new AdDownloadListener(BannerExpressAdapter.this));
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        // The inherited click and show-event flags are reset on each show, before
                        // the listener is told.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        // A render failure counts as a failed load, so the next source is tried
                        // and onAdLoaded is never sent.
                        loadNext();
                        LogUtils.loge(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Success is signalled here, after rendering, rather than when the ad data
                        // arrives; doShow therefore has a rendered view to attach.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                    }
                });
                // Starts rendering; the outcome arrives through onRenderSuccess or onRenderFail
                // above.
                mTTAd.render();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mTTAd) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (mTTAd != null) {
            // Adding only when the view has no parent avoids the IllegalStateException that
            // addView throws for a child that is already attached, so repeated doShow calls are
            // harmless.
            if (mTTAd.getExpressAdView().getParent() == null) {
                if (null != this.params && null != this.params.getBannerContainer()) {
                    mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Checked for null because onDestroy may have cleared mTTAd before the
                            // user picks a dislike reason; after detaching, the close is reported.
                            if (mTTAd != null) ViewUtils.removeParent(mTTAd.getExpressAdView());
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                    ViewGroup adContainerView = this.params.getBannerContainer();
                    adContainerView.addView(mTTAd.getExpressAdView());
                }
            }
        }
    }

    @Override
    protected String getAdUnitId() {
        // Returns a bidding token built from buildAdSlot, not the position id.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field by name through reflection and invokes a no-argument declared
        // method on its value, casting the result to JSONObject. getDeclaredField and
        // getDeclaredMethod search only the runtime class itself, not its superclasses. A missing
        // name or a null mTTAd propagates as a Throwable.
        Field mAdLeftField = mTTAd.getClass().getDeclaredField(TextCodec.decodeLabel(""));
        mAdLeftField.setAccessible(true);
        Object ad = mAdLeftField.get(mTTAd);
        return (JSONObject) ad.getClass().getDeclaredMethod(TextCodec.decodeLabel("")).invoke(ad);
    }
}
