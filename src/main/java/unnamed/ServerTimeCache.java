/*
 * Keeps a server timestamp in a PrefsStore and mirrors it in cachedTime. setServerTime writes the
 * store, then updates the in-memory copy.
 */
package unnamed;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 缓存服务器时间，每30秒读取一次数据
 */
public class ServerTimeCache {

    private static final int CACHE_INTERVAL_MS = 30 * 1000;

    private final PrefsStore store = new PrefsStore(SceneAdSdk.getApplication(), TextCodec.decodeLabel(""));

    private long cachedTime;

    public ServerTimeCache() {
        cachedTime = 0;
    }

    /**
     * 获得服务器时间
     */
    public long getServerTime() {
        // Compares the local clock with the cached server time itself, not with when it was last
        // read. A cachedTime of 0 always triggers a store read, while a stored value within 30000
        // ms of the clock is reused.
        if (System.currentTimeMillis() - cachedTime > CACHE_INTERVAL_MS) {
            cachedTime = store.getLong(TextCodec.decodeLabel(""));
        }
        return cachedTime;
    }

    /**
     * 设置服务器时间
     */
    public void setServerTime(long serverTime) {
        store.putLong(TextCodec.decodeLabel(""), serverTime);
        cachedTime = serverTime;
    }

    public long getCacheInterval() {
        return CACHE_INTERVAL_MS;
    }
}
