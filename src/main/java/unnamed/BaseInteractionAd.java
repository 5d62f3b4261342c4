/*
 * Loads one recycler (native feed) ad for an interstitial slot and shows it inside a Dialog.
 * loadAfterInit starts the RecyclerAdLoader, and its onAdReady wraps the data into nativeAdData
 * for renderNativeInteraction to draw later. Load failures pass on to the next source through
 * loadNext, and onDestroy releases the loader.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdStyle28;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 插屏广告：加载一条bingomobi信息流广告，展示时画在弹窗里
 */
public abstract class BaseInteractionAd extends AdLoader {

    private RecyclerAdLoader adLoader;

    /**
     * Last platform error as "code:message"; stays null if onAdError fires without an earlier
     * onAdPlatformError.
     */
    private String errorMessage;

    public BaseInteractionAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionCodeBean,
        IAdListener listener, AdWorkerParams params, String appId) {
        super(context, adSource, positionCodeBean, listener, params, appId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAfterInit() {
        // context and positionId come from AdLoader; the listener's callbacks turn SDK events into
        // this loader's stats and adListener calls.
        adLoader = new RecyclerAdLoader(context, positionId, new RecyclerAdListener() {
            @Override
            public void onAdLoaded(RecyclerAdData recyclerAdData) {
            }

            @Override
            public void onAdReady(RecyclerAdData recyclerAdData) {
                // Stored before onAdLoaded is sent, so a listener that renders right away finds
                // the data present.
                nativeAdData = new MeishuRecyclerNativeAd(recyclerAdData, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError() {
                // Reports the text saved by onAdPlatformError, then hands the slot to the next ad
                // source.
                loadFailStat(errorMessage);
                loadNext();
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                errorMessage = error.getCode() + ":" + error.getMessage();
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                showFailStat(code + ":" + msg);
            }

            @Override
            public void onAdClosed() {
            }
        });
        adLoader.loadAd();
    }

    /**
     * 用参数里的样式（没有时用样式28）把广告画在弹窗里，关闭弹窗即关闭广告
     */
    protected void renderNativeInteraction(Activity activity) {
        // Without loaded data or a host activity, nothing is shown and a show failure is recorded
        // instead.
        if (nativeAdData == null || activity == null) {
            showFailStat("no interaction ad or activity");
            return;
        }
        Dialog dialog = new Dialog(activity);
        FrameLayout root = new FrameLayout(activity);
        // A custom render factory from params wins; with no params or no factory, the built-in
        // style 28 is used.
        AdWorkerParams.INativeAdRenderFactory factory = params != null ? params.getCusStyleRenderFactory() : null;
        INativeAdRender render = factory != null ? factory.getNativeAdRender(0, activity, root, nativeAdData)
            : new NativeAdStyle28(activity, root);
        render.setNativeDate(nativeAdData);
        root.addView(render.getAdContainer());
        dialog.setContentView(root);
        // Dismissing the dialog by any means is reported as the ad closing.
        dialog.setOnDismissListener(d -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
        dialog.show();
        // Runs after the dialog is shown, binding the render's container and click view to the ad
        // data.
        nativeAdData.registerView(render, render.getAdContainer(), render.getClickView());
    }

    @Override
    protected void onDestroy() {
        // Null when the ad is destroyed before loadAfterInit has run.
        if (adLoader != null) {
            adLoader.destroy();
        }
    }
}
