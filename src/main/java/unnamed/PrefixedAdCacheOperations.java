package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * The ad cache under prefixed position keys (a second pool beside the plain one).
 */
public interface PrefixedAdCacheOperations {
    void clearPrefixedPosition(String adPositionId);

    AdLoader findPrefixedLoader(String adPositionId);

    void removePrefixedLoader(String adPositionId, AdLoader loader);

    boolean hasPrefixedCache(String adPositionId);

    void addPrefixedToCache(String adPositionId, AdLoader loader);

    AdLoader takePrefixedLoader(String adPositionId);
}
