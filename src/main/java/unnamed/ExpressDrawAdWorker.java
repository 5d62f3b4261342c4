/*
 * Loads and shows one template draw feed ad from the Pangle SDK (TTAdSdk) for an ad position.
 * loadAd sizes and requests the ad, keeps the first returned TTNativeExpressAd in expressAd, wires
 * download and interaction listeners, then calls render. Only a successful render reports
 * onAdLoaded, while a load error, an empty result or a failed render moves on through loadNext.
 * doShow later places the rendered view into the params banner container, and destroy releases the
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲的模板draw信息流广告
 */
public class ExpressDrawAdWorker extends PangleAdLoader {
    /**
     * The single loaded ad; null until onNativeExpressAdLoad succeeds and again after destroy, so
     * doShow and destroy check it first.
     */
    TTNativeExpressAd expressAd;

    public ExpressDrawAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkPositionId) {
        super(context, source, positionConfigItem, adListener, params, sdkPositionId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the SDK ad and clears the field so a second destroy call does nothing more.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {

        // 将模板广告的view添加到广告容器之中
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            // The view is attached only when it has no parent yet, so repeated doShow calls do not
            // add it twice; without params or a banner container nothing is shown.
            if(params != null && params.getBannerContainer() != null){
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    /**
     * 获取广告主信息，通过反射获取
     *
     * @return 广告主信息
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads advertiser data by reflection: a field declared on the grandparent class of the
        // ad's runtime class is read from expressAd, and a no-argument method of that field's
        // value returns the JSONObject. A missing field or method, or a null expressAd, ends in an
        // exception that the throws clause passes to the caller.
        String mExTtExpressMediaExtraInfoName = TextCodec.decodeLabel("");
        Class<?> clazz = expressAd.getClass().getSuperclass().getSuperclass();
        Field extTtExpressMediaExtraInfoField = clazz.getDeclaredField(mExTtExpressMediaExtraInfoName);
        extTtExpressMediaExtraInfoField.setAccessible(true);
        Object extTtExpressMediaExtraInfoObject = extTtExpressMediaExtraInfoField.get(expressAd);
        Method getAdvertisersInfoMethod = extTtExpressMediaExtraInfoObject.getClass().getDeclaredMethod(TextCodec.decodeLabel(""));
        return (JSONObject) getAdvertisersInfoMethod.invoke(extTtExpressMediaExtraInfoObject);
    }

    @Override
    protected String getAdUnitId() {
        // Returns a bidding token built from an ad slot rather than the plain position id.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
    }

    /**
     * 加载广告
     */
    @Override
    protected void loadAd() {
        // Starts from the app screen size and switches to the banner container's size only when
        // both its sides are positive; for example a container measured as 1080 by 0, not yet laid
        // out, keeps the screen size.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if(params != null && params.getBannerContainer() != null){
            ViewGroup group = params.getBannerContainer();
            int groupWidth = group.getWidth();
            int groupHeight = group.getHeight();
            if(groupWidth > 0 && groupHeight > 0){
                width = groupWidth;
                height = groupHeight;
            }
        }

        // The express view size is given in dp, converted from pixels, while the image size stays
        // in pixels; one ad is requested.
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(width), PxUtils.px2dip(height))//px转换为dp
                .setImageAcceptedSize(width, height)
                .setOrientation(1);

        // A bid id, when present, ties this load to an earlier bidding result.
        if(!TextUtils.isEmpty(bidId)){
            builder.withBid(bidId);
        }

        //加载广告
        createAdNative2().loadExpressDrawFeedAd(builder.build(), new TTAdNative.NativeExpressAdListener() {

            /**
             * 请求广告失败时回调
             *
             * @param i     错误码
             * @param s     异常信息
             */
            @Override
            public void onError(int i, String s) {
                // Logs the code and message, records them as the failure reason, then falls
                // through to the next ad source.
                LogUtils.loge(AD_LOG_TAG, TextCodec.decodeLabel("") + i + TextCodec.decodeLabel("") + s);
                loadFailStat(i + TextCodec.decodeLabel("") + s);
                loadNext();
            }

            /**
             * 请求广告成功后回调
             *
             * @param list 广告信息集合
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as a failed load and moves on without recording a
                // failure stat.
                if (list == null || list.size() == 0) {
                    loadNext();
                } else {
                    expressAd = list.get(0);

                    // Passes the ad's media extra info to appendRequestParams before any listener
                    // is set.
                    appendRequestParams(expressAd.getMediaExtraInfo());

                    expressAd.setCanInterruptVideoPlay(true);
                    //设置下载监听
                    expressAd.setDownloadListener(new AdDownloadListener(ExpressDrawAdWorker.this));

                    // Clicks and exposures are forwarded to adListener only when one was given.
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

                        /**
                         * 模板广告渲染失败后回调
                         */
                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            LogUtils.loge(AD_LOG_TAG, TextCodec.decodeLabel("") + s);
                            // Moves to the next source first and records the failure after.
                            loadNext();
                            loadFailStat(i + TextCodec.decodeLabel("") + s);
                        }

                        /**
                         * 模板广告渲染成功后回调
                         */
                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            // Load success is reported only here, after rendering, so doShow has a
                            // ready view to attach.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }
                    });
                    // The outcome arrives through onRenderSuccess or onRenderFail, so the
                    // interaction listener must be set before this call.
                    expressAd.render();
                }
            }
        });
    }
}
