/*
 * AdCacheManager keeps one process-wide pool of ad loaders, keyed by ad position id, where each
 * key maps to a sorted concurrent set of CacheEntry wrappers. The public interface methods hand
 * off to private workers. The prefixed variants put a label from TextCodec in front of the id, so
 * prefixed and plain pools share the one map but sit under separate keys. Reads (hasCache, find,
 * take) first prune entries that are expired or whose loader is flagged as transferred to show,
 * and then use the set's first entry. Each add renumbers the impression order of the whole set,
 * and most steps also log through LogUtils when SceneAdSdk.isDebug() is true.
 */
package unnamed;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告源缓存池
 */
public class AdCacheManager implements AdCacheOperations, PrefixedAdCacheOperations{
    /** 普通接口模式 */
    public static final int MODE_SINGLE = 0;
    /** 带前缀的缓存模式 */
    public static final int MODE_PREFIXED = 1;

    /**
     * The log tag passed to every LogUtils.logi call in this class.
     */
    private static final String TAG = TextCodec.decodeLabel("");

    /** 缓存Map */
    private final Map<String, ConcurrentSkipListSet<CacheEntry>> cacheMap;

    private AdCacheManager() {
        // Because this is a ConcurrentHashMap, null keys are rejected. Callers that reach
        // containsKey, get or put with a null adPositionId throw NullPointerException unless the
        // method checks for null first.
        cacheMap = new ConcurrentHashMap<>();
    }

    public static AdCacheManager getInstance() {
        // The holder class is initialised by the JVM only on first access, so the single instance
        // is created once, on the first getInstance call.
        return InstanceHolder.INSTANCE;
    }

    /**
     * 过滤掉失效的缓存
     *
     * @param set 缓存池
     */
    private void removeInvalidEntries(ConcurrentSkipListSet<CacheEntry> set) {
        if (set == null) {
            return;
        }
        // Removing entries inside this for-each does not throw, because ConcurrentSkipListSet
        // iterators are weakly consistent. An entry added by another thread during the loop may or
        // may not be visited.
        for (CacheEntry entry : set) {
            // 删除过期的缓存数据
            if (entry.isExpired()) {
                // Expired entries are dropped first and the loop continues, so the
                // transferred-to-show check below runs only on entries that are still within their
                // lifetime.
                set.remove(entry);
                continue;
            }
            // 删除已经送显的缓存数据
            if (entry.loader.isHasTransferShow()) {
                set.remove(entry);
            }
        }
    }


    /**
     * 清理指定广告位中所有的广告数据
     *
     * @param adPositionId 广告位id
     */
    private void clearPosition2(String adPositionId) {
        if (adPositionId == null) {
            return;
        }

        // The prefixed and plain branches log with different decoded texts, so the log shows which
        // kind of pool was cleared. The same split is repeated at every logging point in this
        // class.
        if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
            LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel(""));
        } else {
            LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel(""));
        }

        if (cacheMap.containsKey(adPositionId)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adPositionId);
            if (cacheEntries != null) {
                // Only the set's contents are cleared; the key stays mapped to the now empty set.
                // Later adds to this position therefore reuse the same set object.
                cacheEntries.clear();

                if (SceneAdSdk.isDebug()) {
                    if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                        LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cacheEntries.toString());
                    } else {
                        LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cacheEntries.toString());
                    }
                }
            }
        }
    }

    /**
     * 查找具体的广告源加载器
     *
     * @param adPositionId 广告位id
     */
    private AdLoader findLoader(String adPositionId) {
        // Looks up without taking out, so takeLoader also bumps the returned loader's cache quote
        // count.
        return takeLoader(adPositionId, false);
    }

    /**
     * 移除指定广告缓存
     *
     * @param adPositionId 广告位id
     * @param loader       广告源加载器
     */
    private void removeLoader(String adPositionId, AdLoader loader) {
        if (adPositionId == null) {
            return;
        }

        // Nothing happens when the position has no key, or when its set is empty.
        if (cacheMap.containsKey(adPositionId)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adPositionId);

            if (!cacheEntries.isEmpty()) {
                // The set matches entries by comparing CacheEntry instances, not by identity. A
                // fresh wrapper from CacheEntry.of(loader) finds the stored entry only if the two
                // compare as equal, and the log line is written only when something was actually
                // removed.
                if (cacheEntries.remove(CacheEntry.of(loader))) {
                    if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                        LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
                    } else {
                        LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
                    }
                }

                if (SceneAdSdk.isDebug()) {
                    if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                        LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cacheEntries.toString());
                    } else {
                        LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cacheEntries.toString());
                    }
                }
            }
        }
    }

    /**
     * 刷新库存顺序
     *
     * @param cache 库存集合
     * @param startImpression 起始库存顺序
     */
    private void updateImpressionOrder(ConcurrentSkipListSet<CacheEntry> cache, int startImpression) {
        if (cache == null) {
            return;
        }
        // Orders are given in the set's sorted order, one higher per entry. For example, a start
        // of 1 over three entries gives them orders 1, 2 and 3, and a start of 0 gives 0, 1 and 2.
        for (CacheEntry entry : cache) {
            entry.loader.setImpressionOrder(startImpression);
            startImpression++;
        }
    }

    /**
     * 判断广告位是否有缓存
     *
     * @param adPositionId 广告位id
     */
    private boolean hasCache2(String adPositionId) {
        if (adPositionId == null) {
            return false;
        }

        if (cacheMap.containsKey(adPositionId)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adPositionId);
            // Pruning before the emptiness check means a position that holds only expired or
            // already-shown loaders reports false, and those entries are removed from the set as a
            // side effect.
            removeInvalidEntries(cacheEntries); // 先进行一次清理过期/失效的广告
            return cacheEntries != null && !cacheEntries.isEmpty();
        }

        return false;
    }

    /**
     * 添加广告源到缓存中
     *
     * @param adPositionId 广告位id
     * @param loader       广告源加载器
     */
    private void addToCache2(String adPositionId, AdLoader loader) {
        // A null adPositionId is not checked here and fails at the first map call or debug log. A
        // loader that does not support caching is logged in debug mode and never stored.
        if (loader == null) {
            return;
        }

        if (!loader.isSupportCache()) {
            if (SceneAdSdk.isDebug()) {
                if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                    LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
                }
            }
            return;
        }

        AdWorker targetWorker = loader.getTargetWorker();

        if (targetWorker != null) {
            // 填充virtualAdId的缓存模式 or 从宿主中的预加载接口过来的请求，归为VirtualADPosIdRequest模式
            if (targetWorker.isFillVAdPosIdCacheMode() || targetWorker.isLoadVAdPosIdHostRequest()) {
                loader.setVADPosIdRequest();
            } else if (targetWorker.isFillHighEcpmPoolMode()) {// 加载至广告源缓存池
                loader.setHighEcpmPoolCache();
            }
        }

        // The set stores the object returned by toCache(), not the loader that was passed in,
        // which is why the debug log below reports cache.getPositionId().
        AdLoader cache = loader.toCache();

        ConcurrentSkipListSet<CacheEntry> cacheEntries;

        if (cacheMap.containsKey(adPositionId)) {
            cacheEntries = cacheMap.get(adPositionId);
            // null check
            if (cacheEntries == null) {
                // A fresh set made here is not yet in the map; the put further down is what stores
                // it.
                cacheEntries = new ConcurrentSkipListSet<>();
            }
        } else {
            cacheEntries = new ConcurrentSkipListSet<>();
            cacheMap.put(adPositionId, cacheEntries);
        }

        cacheEntries.add(CacheEntry.of(cache));
        // 起始显示顺序
        int startImpression = 0;
        // The numbering starts at 1 only when the target worker is in normal mode and the loader
        // has a succeeded loader, leaving order 0 free. In every other case, including a null
        // target worker, it starts at 0.
        if (targetWorker != null && targetWorker.isNormalMode() && loader.getSucceedLoader() != null) {
            startImpression = 1;
        }
        // 加完需要刷新一遍所有的库存顺序
        updateImpressionOrder(cacheEntries, startImpression);

        if (SceneAdSdk.isDebug()) {
            if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cache.getPositionId());
            } else {
                LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cache.getPositionId());
            }
        }

        // The key is put again so that a set created on the null-value path above is stored. For
        // an existing set the same object is simply remapped.
        cacheMap.put(adPositionId, cacheEntries);

        if (SceneAdSdk.isDebug()) {
            if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cacheEntries.toString());
            } else {
                LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cacheEntries.toString());
            }
        }
    }

    /**
     * 从缓存池中取出符合条件的Loader
     */
    private AdLoader takeLoader(String adPositionId, boolean takeOut) {
        // Returns null for an unknown position, a missing or empty set, or a set left empty after
        // pruning.
        if (!cacheMap.containsKey(adPositionId)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adPositionId);
        if (cacheEntries == null || cacheEntries.isEmpty()) {
            return null;
        }

        // 去除过期和失效的缓存
        removeInvalidEntries(cacheEntries);

        if (cacheEntries.isEmpty()) {
            return null;
        }

        // first() takes the lowest entry by CacheEntry's own ordering; no other ranking is applied
        // here.
        CacheEntry cacheEntry = cacheEntries.first();
        AdLoader loader = cacheEntry.loader;

        // 判断缓存是否失效，若缓存失效，就找下一个缓存进行返回
        if (cacheEntry.isExpired()) {
            if (SceneAdSdk.isDebug()) {
                if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                    LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
                }
            }

            cacheEntries.remove(cacheEntry);
            // The restart stops once the set becomes empty, since each pass removes at least one
            // entry.
            return findLoader(adPositionId);
        }

        // 判断缓存是否已经被使用过，若已经使用过，也要找下一个缓存进行返回
        if (loader.isHasTransferShow()) {
            if (SceneAdSdk.isDebug()) {
                if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                    LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
                }
            }

            cacheEntries.remove(cacheEntry);
            return findLoader(adPositionId);
        }

        if (SceneAdSdk.isDebug()) {
            if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
            } else {
                LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + loader.getPositionId());
            }
        }

        if (SceneAdSdk.isDebug()) {
            if (adPositionId.startsWith(TextCodec.decodeLabel(""))) {
                LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cacheEntries.toString());
            } else {
                LogUtils.logi(TAG, TextCodec.decodeLabel("") + adPositionId + TextCodec.decodeLabel("") + cacheEntries.toString());
            }
        }

        // 否则就返回符合条件的广告，不从池子中删除
        if (!takeOut) {
            // 如果不是取出使用的话，就添加广告缓存变量
            loader.addCacheQuoteCount();
        }

        // The loader stays in the set whether or not takeOut is set. Only a non-take lookup adds
        // to the cache quote count, and every loader returned by this method has its pool
        // placement eCPM statistic reset to -1.0.
        loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);

        return loader;
    }

    /**
     * 清除缓存池
     *
     * @param adPositionId 广告位ID
     */
    @Override
    public void clearPosition(String adPositionId) {
        // Delegates to the plain-key worker; the prefixed counterpart is clearPrefixedPosition.
        clearPosition2(adPositionId);
    }

    /**
     * 移除指定广告缓存
     *
     * @param adPositionId 广告位id
     * @param loader       广告源加载器
     */
    @Override
    public void removeCachedLoader(String adPositionId, AdLoader loader) {
        removeLoader(adPositionId, loader);
    }

    /**
     * 查找具体的广告源加载器
     *
     * @param adPositionId 广告位id
     */
    @Override
    public AdLoader findCachedLoader(String adPositionId) {
        return findLoader(adPositionId);
    }

    /**
     * 添加广告源到缓存中
     *
     * @param adPositionId 广告位id
     * @param loader       广告源加载器
     */
    @Override
    public void addToCache(String adPositionId, AdLoader loader) {
        addToCache2(adPositionId, loader);
    }

    /**
     * 判断广告位是否有缓存
     *
     * @param adPositionId 广告位id
     */
    @Override
    public boolean hasCache(String adPositionId) {
        return hasCache2(adPositionId);
    }

    @Override
    public AdLoader takeCachedLoader(String adPositionId) {
        // Uses takeOut true, so the cache quote count is left unchanged on the returned loader.
        return takeLoader(adPositionId, true);
    }

    /**
     * 通过session查找缓存
     * <p>
     * 返回找到的缓存，若未找到，返回null
     */
    public AdLoader findLoaderBySession(String adPositionId, String session, int cacheCategory) {
        // session不存在直接返回null
        if (session == null) {
            return null;
        }

        // Only MODE_PREFIXED adds the prefix; any other cacheCategory value searches the plain
        // key.
        if(cacheCategory == MODE_PREFIXED){
            adPositionId = TextCodec.decodeLabel("") + adPositionId;
        }

        // 当前没有缓存直接返回null
        if (!cacheMap.containsKey(adPositionId)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adPositionId);
        // 当前缓存为空也直接返回null
        if (cacheEntries == null) {
            return null;
        }

        // 遍历缓存，找到指定session的缓存,过滤过期，过滤失效，过滤已经使用的
        for (CacheEntry cacheEntry : cacheEntries) {
            // 过滤过期
            if (cacheEntry.isExpired()) {
                continue;
            }
            // Unlike takeLoader, this loop only skips expired, null or already-shown entries and
            // never removes them from the set.
            AdLoader loader = cacheEntry.loader;
            // 过滤失效的
            if (loader == null) {
                continue;
            }
            // 过滤已经使用的
            if (loader.isHasTransferShow()) {
                continue;
            }
            // 判断当前session是否匹配，如果匹配，则直接返回
            if (session.equals(loader.getSessionId())) {
                // The first live entry in sorted order whose session id equals the given session
                // is returned. Because session is the receiver of equals, a loader with a null
                // session id never matches.
                return loader;
            }
        }

        return null;
    }

    /**
     * 导出缓存数据
     *
     * @return 当前缓存池
     */
    public String dumpCache() {
        // Lists only the plain keys, with each key followed by a decoded separator, the set's
        // toString output and a blank line. Map iteration order is not defined, so key order can
        // differ between calls.
        StringBuffer stringBuffer = new StringBuffer(TextCodec.decodeLabel(""));

        for (String key : cacheMap.keySet()) {
            // 跳过带前缀的键
            if(key.startsWith(TextCodec.decodeLabel(""))){
                continue;
            }
            ConcurrentSkipListSet<CacheEntry> entries = cacheMap.get(key);
            if (entries != null) {
                stringBuffer.append(key).append(TextCodec.decodeLabel("")).append(entries.toString()).append("\n").append("\n");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 添加广告源到缓存中
     *
     * @param adPositionId 广告位id
     * @param loader       广告源加载器
     */
    public void addLoaderByMode(String adPositionId, int mode, AdLoader loader){
        // Any mode other than MODE_PREFIXED, including MODE_SINGLE, stores under the plain key.
        if(mode == MODE_PREFIXED){
            // 使用带前缀的缓存模式
            addPrefixedToCache(adPositionId,loader);
        }else{
            addToCache(adPositionId,loader);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 缓存范式接口，前面增加前缀处理
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 清理指定广告位中所有的广告数据
     *
     * @param adPositionId 广告位id
     */
    @Override
    public void clearPrefixedPosition(String adPositionId) {
        // Each prefixed method builds its key the same way, so items added by addPrefixedToCache
        // are found only through the other prefixed methods, or through findLoaderBySession with
        // MODE_PREFIXED.
        clearPosition2(TextCodec.decodeLabel("") + adPositionId);
    }

    /**
     * 查找具体的广告源加载器
     *
     * @param adPositionId 广告位id
     */
    @Override
    public AdLoader findPrefixedLoader(String adPositionId) {
        return findLoader(TextCodec.decodeLabel("") + adPositionId);
    }

    /**
     * 移除指定广告缓存
     *
     * @param adPositionId 广告位id
     * @param loader       广告源加载器
     */
    @Override
    public void removePrefixedLoader(String adPositionId, AdLoader loader) {
        removeLoader(TextCodec.decodeLabel("") + adPositionId, loader);
    }

    /**
     * 判断广告位是否有缓存
     *
     * @param adPositionId 广告位id
     */
    @Override
    public boolean hasPrefixedCache(String adPositionId) {
        return hasCache2(TextCodec.decodeLabel("") + adPositionId);
    }

    /**
     * 添加广告源到缓存中
     *
     * @param adPositionId 广告位id
     * @param loader       广告源加载器
     */
    @Override
    public void addPrefixedToCache(String adPositionId, AdLoader loader) {
        addToCache2(TextCodec.decodeLabel("") + adPositionId, loader);
    }

    @Override
    public AdLoader takePrefixedLoader(String adPositionId) {
        // As with takeCachedLoader, the loader is returned without being removed from the set and
        // without a quote count increment.
        return takeLoader(TextCodec.decodeLabel("") + adPositionId, true);
    }

    /**
     * 导出缓存数据
     *
     * @return 当前缓存池
     */
    public String dumpPrefixedCache() {
        StringBuffer stringBuffer = new StringBuffer(TextCodec.decodeLabel(""));

        for (String key : cacheMap.keySet()) {
            // 只导出带前缀的键
            if(key.startsWith(TextCodec.decodeLabel(""))){
                ConcurrentSkipListSet<CacheEntry> entries = cacheMap.get(key);
                if (entries != null) {
                    stringBuffer.append(key).append(TextCodec.decodeLabel("")).append(entries.toString()).append("\n").append("\n");
                }
            }
        }
        return stringBuffer.toString();
    }

    private static class InstanceHolder {
        /**
         * This holds the single instance that getInstance returns, so every caller shares one
         * cacheMap.
         */
        private static final AdCacheManager INSTANCE = new AdCacheManager();
    }
}
