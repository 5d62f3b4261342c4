/*
 * Base loader for ads requested through TTAdSdk. In bid mode, loadAfterInit first asks ApiClient
 * for a bid. A successful bid stores bidId, which buildAdSlot later passes with withBid, and hands
 * the price and win URLs to handleBidSuccess. A failed bid hands over to the next loader. Outside
 * bid mode it goes straight to loadAd. Subclasses supply getAdUnitId and may set renderControl or
 * override getAdObject.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class PangleAdLoader extends BaseAdLoader {
    /**
     * 是否支持渲染控制
     */
    protected boolean renderControl;

    /**
     * 抽象方法，获取对应的广告id
     */
    protected abstract String getAdUnitId();

    /**
     * 竞价接口返回的bid，构建AdSlot时传入
     */
    protected String bidId;

    protected PangleAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneId);
    }

    /**
     * Empty hook that handleFailure calls last, after loadNext and the failure stat. Subclasses
     * may override it.
     */
    @Override
    protected void onLoadFailed() {
    }

    /**
     * 日志
     * @param error
     */
    private void logRequestError(VolleyError error) {
        // Logs only the scene ad id for a failed report request. The VolleyError itself is not
        // written out.
        StringBuffer sb = new StringBuffer(com.obraren.app.TextCodec.decode(""));
        sb.append(sceneAdId);
        LogUtils.logd(sb.toString(), com.obraren.app.TextCodec.decode(""));
    }

    /**
     * 日志
     * @param s
     */
    private void logRequestSuccess(Object s) {
        StringBuffer sb = new StringBuffer(com.obraren.app.TextCodec.decode(""));
        sb.append(sceneAdId);
        LogUtils.logd(sb.toString(), com.obraren.app.TextCodec.decode(""));
    }

    @Override
    protected void loadAfterInit() {
     // Bid mode sends a request to ApiClient before any ad is loaded. Otherwise the ad loads
     // directly.
     if (isBidMode()) {
            //调用竞价接口
         ApiClient.getInstance().submitReport(getAdUnitId(), sceneAdId, positionId, new NetCallback<ApiResponse>() {
             @Override
             public void onFail(String s) {
                 // A network failure is recorded with code 504 and the callback's message.
                 postFailure(String.valueOf(504), s);
             }

             @Override
             public void onSuccess(ApiResponse apiResponse) {
                 // The response is handled on the main thread, where isTimeOut is checked.
                 ThreadUtils2.runOnMain(()->handleResponse(apiResponse));
             }

             private void handleResponse(ApiResponse response) {
                 // A response that arrives after the loader has timed out is dropped.
                 if (isTimeOut) {
                     return;
                 }
                 // bidId is stored even when empty. buildAdSlot adds withBid only for a non-empty
                 // id.
                 bidId = response.bidId;
                 try {
                     if (!TextUtils.isEmpty(bidId)) {
                         // A null or non-numeric price throws here. The exception is swallowed,
                         // and the response falls through to postFailure with its own code and
                         // message. Example: a price of "abc" leads to failure, not to
                         // handleBidSuccess.
                         Double price = Double.parseDouble(response.price);
                         List<String> winUrl = response.winUrls;
                         //请求后执行竞价逻辑
                         handleBidSuccess(bidId, price, JSON.toJSONString(winUrl), null);
                         return;
                     }
                 } catch (Exception e) {
                 }
                 String code = response.code;
                 String message = response.message;
                 postFailure(code, TextUtils.isEmpty(message) ? com.obraren.app.TextCodec.decode("") : message);
             }

             private void postFailure(String code, String msg) {
                 // Failures are posted to the main thread too, so they are handled in the same
                 // place as successes.
                 ThreadUtils2.runOnMain(() -> handleFailure(code, msg));
             }

             private void handleFailure(String code, String msg) {
                 if (isTimeOut) {
                     return;
                 }
                 // Hands over to the next loader first, then records a failure stat made from the
                 // code and message, then calls onLoadFailed.
                 loadNext();
                 loadFailStat(code + com.obraren.app.TextCodec.decode("") + msg);
                 onLoadFailed();
             }
         });
        } else {
            loadAd();
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject jsonObject = null;
        try {
            // Any error, including a result that is not a JSONObject, lands in the catch. There it
            // is logged, and the ad object's class name is recorded.
            JSONObject jsonExtra = (JSONObject) getAdvertisersInformation();
            if (jsonExtra != null && jsonExtra.has(com.obraren.app.TextCodec.decode(""))) {
                // The advertiser details are a JSON object stored as a string inside the outer
                // object. Two more outer values are then copied into it.
                jsonObject = new JSONObject(jsonExtra.optString(com.obraren.app.TextCodec.decode(""), com.obraren.app.TextCodec.decode("")));
                jsonObject.put(com.obraren.app.TextCodec.decode(""), jsonExtra.optString(com.obraren.app.TextCodec.decode(""), null));
                jsonObject.put(com.obraren.app.TextCodec.decode(""), jsonExtra.optString(com.obraren.app.TextCodec.decode(""), null));
            }
        } catch (Throwable e) {
            LogUtils.loge(null, com.obraren.app.TextCodec.decode(""));
            if (getAdObject() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
            }
        } finally {
            // jsonObject is non-null once the nested string has parsed, even if a later put
            // failed. Its fields are then copied into mStatisticsAdBean.
            if (jsonObject != null) {
                mStatisticsAdBean.setAdAppName(jsonObject.optString(com.obraren.app.TextCodec.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(jsonObject.optString(com.obraren.app.TextCodec.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(jsonObject.optString(com.obraren.app.TextCodec.decode(""), null));
                mStatisticsAdBean.setAdDesc(jsonObject.optString(com.obraren.app.TextCodec.decode(""), null));
                mStatisticsAdBean.setAdTitle(jsonObject.optString(com.obraren.app.TextCodec.decode(""), null));
            }
        }
    }

    /**
     * Defaults to null, so the error branch records no class name unless a subclass returns its ad
     * object.
     */
    protected Object getAdObject() {
        return null;
    }

    /**
     * 竞价模式下逐个请求上报地址
     */
    @Override
    protected void sendReportRequests() {
        // Nothing is sent without report URLs or outside bid mode. reportUrls is parsed as a JSON
        // array of strings, and each URL gets its own request, whose outcome is only logged.
        if (reportUrls == null) return;
        if (isBidMode()) {
            List<String> list = JSON.parseArray(reportUrls, String.class);
            if (list != null) {
                for (String reportUrl : list) {
                    ((NetRequest) NetRequest.requestBuilder(SceneAdSdk.getApplication())
                            .url(reportUrl)
                            .success(s -> logRequestSuccess(s))
                            .fail(e -> logRequestError(e))
                            .build())
                            .request();
                }
            }
        }
    }

    protected TTAdNative createAdNative2() {
        // Builds a TTAdNative from this loader's context.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    protected AdSlot buildAdSlot() {
        AdSlot adSlot;
        // The image size defaults to the app screen size. For splash ads it may be replaced below.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        // renderControl and a non-empty bidId each add one option to the slot.
        if (renderControl) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        // For splash ads, a laid-out banner container's size replaces the screen size. When the
        // container has width or height 0, for example 1080x0, the app screen size is used again.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int bannerWidth = bannerContainer.getWidth();
                int bannerHeight = bannerContainer.getHeight();
                if (bannerWidth > 0 && bannerHeight > 0) {
                    builder.setImageAcceptedSize(bannerWidth, bannerHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }
        adSlot = builder.build();
        return adSlot;
    }


    /**
     * Empty hook that does nothing here.
     */
    protected void appendRequestParams(Map<String, Object> params) {
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

}
