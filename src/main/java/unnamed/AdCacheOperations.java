package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * The ad cache of loaded ad loaders, per ad position.
 */
public interface AdCacheOperations {
    void clearPosition(String adPositionId);

    void removeCachedLoader(String adPositionId, AdLoader loader);

    AdLoader findCachedLoader(String adPositionId);

    void addToCache(String adPositionId, AdLoader loader);

    boolean hasCache(String adPositionId);

    AdLoader takeCachedLoader(String adPositionId);
}
