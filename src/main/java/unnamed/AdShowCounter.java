/*
 * Counts calls to loadAd for loaders whose position type is 4 or 6, and keeps the total in MMKV so
 * it survives restarts. The count is read once when the instance is created and written back after
 * each increment under a write lock.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 功能描述：
 *   累加指定类型广告位的展示次数，并持久化保存
 */
public class AdShowCounter implements AdLoadStrategy {

    private static final String LOG_TAG = TextCodec.decodeLabel("");

    private static final String SHOW_TAG = TextCodec.decodeLabel("");
    private static final String COUNT_KEY = TextCodec.decodeLabel("");

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvUtils.getMmkv(TextCodec.decodeLabel(""));

    /**
     * The starting value comes from the store and defaults to 0 on first run.
     */
    private int showCount = store.getInt(TextCodec.decodeLabel(""), 0);

    @Override
    public void setLoadCallback(LoadCallback callback) {}

    @Override
    public void loadAd(AdLoader loader, LoadCallback callback) {
        if (loader == null) {
            return;
        }

        int positionType = loader.getPositionType();
        // Other position types leave both the count and the callback untouched.
        if (positionType != 4 && positionType != 6) {
            return;
        }

        // The write lock makes increment, report and persist one step, so concurrent calls each
        // see a distinct count, such as 7 and 8, and the store ends with the larger.
        lock.writeLock().lock();
        try {
            showCount++;

            String sceneAdId = loader.getPositionId();

            LogUtils.logd(LOG_TAG, TextCodec.decodeLabel("") + sceneAdId);
            LogUtils.logd(LOG_TAG, TextCodec.decodeLabel("") + showCount);

            // The new count is handed to the callback as text before it is saved.
            callback.onLoadFailed(String.valueOf(showCount));
            store.encode(COUNT_KEY, showCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getPriority() {
        return 5;
    }
}
