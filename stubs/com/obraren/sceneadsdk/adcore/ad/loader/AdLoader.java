/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): one network slot of an ad position. A subclass loads
 * its network's ad in loadAfterInit and answers through adListener, or calls loadFailStat and loadNext, which
 * hands over to the next slot of the position or, after the last, reports the failure to adListener.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdStyle28;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.UUID;

public abstract class AdLoader {

    public static final String AD_LOG_TAG = "SceneAdLoader";

    protected final Context context;
    protected final Application application;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    /** the app's ad position */
    protected final String sceneAdId;
    /** the network's slot id */
    protected final String positionId;
    /** 5: the slot bids for its price */
    protected int property;
    protected Double curADSourceEcpmPrice;
    protected NativeAd<?> nativeAdData;
    protected boolean isTimeOut;
    protected boolean biddingS2SFailed;
    protected String reportUrls;
    /** Mintegral: the placement and unit ids of the slot */
    protected String portionId;
    protected String portionId2;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();

    private final String sessionId = UUID.randomUUID().toString();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdLoader nextLoader;
    private AdWorker targetWorker;
    private String failMessage;
    private boolean hasShow;
    private long cacheTime;
    private boolean vAdPosIdRequest;
    private boolean highEcpmPoolCache;
    private int cacheQuoteCount;
    private int impressionOrder;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = SceneAdSdk.getApplication();
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        if (positionConfigItem != null) {
            property = positionConfigItem.getProperty();
            portionId = positionConfigItem.getPlacementId();
            portionId2 = positionId;
            if (positionConfigItem.getEcpm() > 0) {
                curADSourceEcpmPrice = positionConfigItem.getEcpm();
            }
        }
    }

    public void load() {
        LogUtils.logi(AD_LOG_TAG, getClass().getSimpleName() + " loads " + positionId + " for " + sceneAdId);
        loadAfterInit();
    }

    protected abstract void loadAfterInit();

    public void show(Activity activity) {
        hasShow = true;
        doShow(activity);
    }

    protected abstract void doShow(Activity activity);

    public void destroy() {
        isTimeOut = true;
        adListener = null;
        onDestroy();
    }

    protected void onDestroy() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    /** The next slot loads; after the last slot, the listener hears the failure (after the caller's loadFailStat). */
    protected void loadNext() {
        handler.post(() -> {
            if (nextLoader != null) {
                nextLoader.load();
            } else if (adListener != null) {
                adListener.onAdFailed(failMessage);
            }
        });
    }

    protected void loadFailStat(String msg) {
        failMessage = msg;
        LogUtils.logw(AD_LOG_TAG, getClass().getSimpleName() + " " + positionId + " failed: " + msg);
    }

    protected void loadFailStat(int code, String msg) {
        loadFailStat(code + ":" + msg);
    }

    protected void showFailStat(String msg) {
        LogUtils.logw(AD_LOG_TAG, getClass().getSimpleName() + " " + positionId + " show failed: " + msg);
    }

    /** Draws nativeAdData into the banner container with the params' render (a plain style without one). */
    protected void renderNativeView() {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (nativeAdData == null || container == null) {
            showFailStat("no feed ad or container");
            return;
        }
        AdWorkerParams.INativeAdRenderFactory factory = params.getCusStyleRenderFactory();
        INativeAdRender render = factory != null ? factory.getNativeAdRender(0, context, container, nativeAdData)
                : new NativeAdStyle28(context, container);
        INativeAdRender shown = wrapperRender(render);
        shown.setNativeDate(nativeAdData);
        container.removeAllViews();
        container.addView(shown.getAdContainer());
        nativeAdData.registerView(render, shown.getAdContainer(), shown.getClickView());
    }

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    public void compareGroupAdLoaderEcpm(AdLoader adLoader) {
    }

    protected void biddingECPMWin(AdLoader worse) {
        LogUtils.logi(AD_LOG_TAG, positionId + " wins over " + worse.getPositionId());
    }

    protected void biddingECPMLoss(AdLoader better) {
        LogUtils.logi(AD_LOG_TAG, positionId + " loses to " + better.getPositionId());
    }

    public double getEcpmByProperty() {
        return getEcpm();
    }

    public double getEcpm() {
        return curADSourceEcpmPrice != null ? curADSourceEcpmPrice : 0;
    }

    public void setCurADSourceEcpmPrice(Double price) {
        curADSourceEcpmPrice = price;
    }

    /** Marks the loader as kept in the ad cache (AdCacheManager) and records when; returns it. */
    public AdLoader toCache() {
        if (cacheTime == 0) {
            cacheTime = System.currentTimeMillis();
        }
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /** Cached for a virtual ad position of the host. */
    public void setVADPosIdRequest() {
        vAdPosIdRequest = true;
    }

    /** Cached in the high-eCPM ad pool. */
    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
    }

    /** The loader that its worker already shows, if any. */
    public AdLoader getSucceedLoader() {
        return targetWorker != null ? targetWorker.getSucceedLoader() : null;
    }

    /** Counts a look-up of this cached loader. */
    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    /** Its place among the cached ads of its position, 0 first. */
    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    /** The kind and price of the ad this loader serves. */
    public com.obraren.sceneadsdk.adcore.ad.data.AdInfo getAdInfo() {
        return new com.obraren.sceneadsdk.adcore.ad.data.AdInfo(getAdSourceType(), getEcpm());
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportPreLoad() {
        return false;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected String makeRewardCallbackUserid() {
        return SceneAdSdk.getPrdid();
    }

    protected String makeRewardCallbackExtraData() {
        return sceneAdId;
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public String getSessionId() {
        return sessionId;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public boolean isHasTransferShow() {
        return hasShow;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(AdWorker targetWorker) {
        this.targetWorker = targetWorker;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }
}
