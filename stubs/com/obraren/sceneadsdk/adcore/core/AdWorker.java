/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): loads and shows the ad of one position. The position's
 * slots (PositionConfigBean, from the app's AdConfigCache) become loaders made by the network plug-ins
 * (AdSource + IAdComponentLoaderGenerator beside it) and are tried in order; the first that loads is shown.
 * A loaded loader that supports the cache goes into the app's AdCacheManager under its position, and a load of
 * that position takes it from there first (its events then reach the listener of the worker that took it).
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdCacheManager;
import unnamed.AdConfigCache;
import unnamed.AdLoadCallback;
import unnamed.NextSourceAdLoader;

public class AdWorker {

    private static final String TAG = "AdWorker";
    /** the network plug-ins this host carries */
    private static final String[] SOURCE_CLASSES = {"com.obraren.sceneadsdk.umengcore.UmengSource"};
    private static Map<String, AdSource> sources;
    /** the app's hook on every loader's result (set by the app at its start) */
    private static AdLoadCallback adLoadCallback;

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener adListener;
    private final List<AdLoader> loaders = new ArrayList<>();
    private AdLoader succeedLoader;

    public AdWorker(Activity activity, SceneAdRequest request) {
        this(activity, request, null, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this(activity, request, params, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = activity != null ? activity : SceneAdSdk.getApplication();
        this.request = request;
        this.params = params != null ? params : new AdWorkerParams();
        setAdListener(listener);
    }

    /** Keeps the configuration of a position (its server's answer on the real SDK) in the app's ad config cache. */
    public static void setPositionConfig(String adPositionId, PositionConfigBean config) {
        AdConfigCache.savePositionConfig(adPositionId, config);
    }

    public static void setAdLoadCallback(AdLoadCallback callback) {
        adLoadCallback = callback;
    }

    private static synchronized Map<String, AdSource> getSources(Context context) {
        if (sources == null) {
            sources = new HashMap<>();
            for (String className : SOURCE_CLASSES) {
                try {
                    AdSource source = (AdSource) Class.forName(className).newInstance();
                    sources.put(source.getSourceType(), source);
                    source.init(context.getApplicationContext(), SceneAdSdk.getParams());
                } catch (Throwable e) {
                    LogUtils.loge(TAG, "plug-in " + className + ": " + e);
                }
            }
        }
        return sources;
    }

    private static IAdComponentLoaderGenerator getGenerator(AdSource source) {
        String name = source.getClass().getName().replaceAll("Source$", "AdLoaderGenerator");
        try {
            return (IAdComponentLoaderGenerator) Class.forName(name).newInstance();
        } catch (Throwable e) {
            LogUtils.loge(TAG, "no loader generator " + name);
            return null;
        }
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public void load() {
        destroyLoaders();
        String adId = request != null ? request.getAdId() : null;
        AdLoader cached = adId != null ? AdCacheManager.getInstance().takeCachedLoader(adId) : null;
        if (cached != null && cached.getAdListener() instanceof LoaderListener) {
            ((LoaderListener) cached.getAdListener()).adListener = adListener;
            loaders.add(cached);
            succeedLoader = cached;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            return;
        }
        PositionConfigBean config = AdConfigCache.loadPositionConfig(adId);
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            if (adListener != null) {
                adListener.onAdFailed("no configuration for ad position " + adId);
            }
            return;
        }
        Map<String, AdSource> sourceMap = getSources(context);
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            LoaderListener listener = new LoaderListener();
            AdSource source = sourceMap.get(item.getAdPlatform());
            IAdComponentLoaderGenerator generator = source != null ? getGenerator(source) : null;
            AdLoader loader = generator != null
                    ? generator.createLoader(context, source, item, listener, params, adId) : null;
            if (loader == null) {
                loader = new NextSourceAdLoader(context, source, item, listener, params, adId);
            }
            listener.loader = loader;
            loader.setTargetWorker(this);
            if (!loaders.isEmpty()) {
                loaders.get(loaders.size() - 1).setNextLoader(loader);
            }
            loaders.add(loader);
        }
        loaders.get(0).load();
    }

    public void show(Activity activity) {
        if (succeedLoader != null) {
            succeedLoader.show(activity);
        } else if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, "no ad loaded"));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public boolean isReady() {
        return succeedLoader != null;
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    /** The ad position id of the request. */
    public String getPosition() {
        return request != null ? request.getAdId() : null;
    }

    /** The kind and price of the loaded ad, null before one is loaded. */
    public com.obraren.sceneadsdk.adcore.ad.data.AdInfo getAdInfo() {
        return succeedLoader != null ? succeedLoader.getAdInfo() : null;
    }

    public SceneAdRequest getRequest() {
        return request;
    }

    /** This host fills no virtual-position cache and no high-eCPM pool: every worker is in normal mode. */
    public boolean isFillVAdPosIdCacheMode() {
        return false;
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return false;
    }

    public boolean isFillHighEcpmPoolMode() {
        return false;
    }

    public boolean isNormalMode() {
        return true;
    }

    public void destroy() {
        destroyLoaders();
        adListener = null;
    }

    private void destroyLoaders() {
        for (AdLoader loader : loaders) {
            // a loader waiting in the ad cache stays for the next load of its position
            if (loader.getCacheTime() == 0 || loader.isHasTransferShow()) {
                loader.destroy();
            }
        }
        loaders.clear();
        succeedLoader = null;
    }

    /** Hears one loader; remembers the one that loaded and hands every event to the app's listener. */
    private class LoaderListener implements IAdListenerProxy, IAdListener2 {

        private AdLoader loader;
        /** the worker's listener; a worker that takes the loader from the ad cache puts its own here */
        private IAdListener adListener = AdWorker.this.adListener;

        @Override
        public IAdListener getSourceListener() {
            return adListener;
        }

        @Override
        public void onAdLoaded() {
            succeedLoader = loader;
            if (loader.isSupportCache()) {
                AdCacheManager.getInstance().addToCache(getPosition(), loader);
            }
            if (adLoadCallback != null) {
                adLoadCallback.onLoaded(loader);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            if (adLoadCallback != null) {
                adLoadCallback.onFailed();
            }
            if (adListener != null) {
                adListener.onAdFailed(msg);
            }
        }

        @Override
        public void onAdClicked() {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            if (adListener != null) {
                adListener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(errorInfo);
            } else {
                onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (adListener != null) {
                adListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (adListener != null) {
                adListener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (adListener != null) {
                adListener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            if (adListener != null) {
                adListener.onVideoFinish();
            }
        }
    }
}
