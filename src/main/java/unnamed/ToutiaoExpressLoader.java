/*
 * Loads a single template ad through the ad SDK, renders it and places the rendered view in the
 * banner container from params. loadAd sizes the request from the container width. When the ad
 * arrives it keeps the first one, wires its listeners and calls render. onAdLoaded is reported
 * only from onRenderSuccess, which also stores the view and its size in pixels. doShow later
 * attaches that stored view, and destroy releases the ad object; expressAd, expressView and the
 * two sizes are the state shared between these steps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoExpressLoader extends PangleAdLoader {
    private TTNativeExpressAd expressAd;
    private View expressView;
    /**
     * Rendered size in pixels, converted from the dp values given to onRenderSuccess; 0 until a
     * render has succeeded.
     */
    private int expressWidth;
    private int expressHeight;

    public ToutiaoExpressLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionId, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionId, adListener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (activity == null) {
            LogUtils.loge(AD_LOG_TAG, TextCodec.decode(""));
            return;
        }

        // 设置dislike回调
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // 将广告view从父容器中移除
                if (expressAd != null) {
                    ViewUtils.removeParent(expressAd.getExpressAdView());
                }

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        // Nothing is shown before a successful render or without a container, and a view that
        // already has a parent is not added again, since a ViewGroup rejects such a child.
        if (expressView == null || expressView.getParent() != null
                || params == null || params.getBannerContainer() == null) {
            return;
        }
        ViewGroup container = params.getBannerContainer();
        // A centered wrapper, full width and content height, is added to the container so the ad
        // can be sized inside it.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout expressViewContainer = new FrameLayout(activity);
        containerParams.gravity = Gravity.CENTER;
        container.addView(expressViewContainer, containerParams);

        // Without a known rendered size the view gets the wrapper's default layout params;
        // otherwise it gets exactly the rendered pixel size, centered.
        if (expressWidth <=0 || expressHeight <= 0) {
            expressViewContainer.addView(expressView);
        } else {
            FrameLayout.LayoutParams expressViewParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
            expressViewParams.gravity = Gravity.CENTER;
            expressViewContainer.addView(expressView, expressViewParams);
        }
    }

    @Override
    protected String getAdUnitId() {
        // Returns a bidding token built for the same slot settings as loadAd rather than the raw
        // position id.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the ad's runtime class by reflection, then calls a no-argument
        // declared method on its value; a missing field or method throws to the caller.
        Field innerField = expressAd.getClass().getDeclaredField(TextCodec.decode(""));
        innerField.setAccessible(true);
        Object inner = innerField.get(expressAd);
        Method infoMethod = inner.getClass().getDeclaredMethod(TextCodec.decode(""));
        return (JSONObject) infoMethod.invoke(inner);
    }

    @Override
    protected void loadAd() {
        // Requested width in dp, 320 when there is no container or it has no measured width yet.
        int acceptedWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            // Inner width in pixels: a 1080 px container with 30 px padding on each side gives
            // 1020, which is then converted to dp.
            int containerWidth = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (containerWidth > 0) {
                acceptedWidth = PxUtils.px2dip(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(acceptedWidth, 0)
                .setImageAcceptedSize(640, 320);
        // The stored bid id is attached to the request only when it is non-empty.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        TTAdNative.NativeExpressAdListener adNativeListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load errors and render failures both record the failure and move on to the next
                // source through loadNext.
                loadFailStat(i + TextCodec.decode("") + s);
                LogUtils.loge(AD_LOG_TAG, TextCodec.decode("") + i + TextCodec.decode("") + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result moves on without recording a failure.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }

                LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));
                // Only the first ad is kept, matching the requested count of 1.
                expressAd = list.get(0);
                appendRequestParams(expressAd.getMediaExtraInfo());
                // 设置广告的下载回调
                expressAd.setDownloadListener(new AdDownloadListener(ToutiaoExpressLoader.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        LogUtils.loge(AD_LOG_TAG, TextCodec.decode("") + s);
                        loadFailStat(i + TextCodec.decode("") + s);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view is only stored here; doShow attaches it later.
                        expressView = view;
                        expressWidth = PxUtils.dip2px(width);
                        expressHeight = PxUtils.dip2px(height);
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                // 渲染广告
                expressAd.render();
            }
        };
        createAdNative2().loadNativeExpressAd(builder.build(), adNativeListener);
    }
}
