/*
 * Keeps a counter in an MMKV store. The counter grows each time setLoadCallback runs for a user
 * created within the last day, or when no user service is registered. Each increment happens under
 * a write lock, is passed to the callback's onLoadFailed as a decimal string, and is then written
 * to the store under COUNTER_KEY. loadAd does nothing, and getPriority reports a fixed 10030.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SessionCounter implements AdLoadStrategy{

    private static final String TAG = TextCodec.decodeLabel("");

    private static final String STORAGE_NAME = TextCodec.decodeLabel("");

    private static final String COUNTER_KEY = TextCodec.decodeLabel("");

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvUtils.getMmkv(TextCodec.decodeLabel(""));


    private int counter;

    public SessionCounter() {
        // The starting value comes from the store, defaulting to 0 when the key is absent.
        counter = store.getInt(TextCodec.decodeLabel(""), 0);
    }

    @Override
    public void setLoadCallback(AdLoadStrategy.LoadCallback callback) {
        IUserService userService = ServiceManager.getService(IUserService.class);
        // Without a user service the age check is skipped and the counter always advances.
        if (userService != null) {
            long createTime = userService.getUserInfoCTime();
            long betweenTime = System.currentTimeMillis() - createTime;
            // 用户创建超过一天则不再计数
            if (betweenTime > 86400000L) {
                LogUtils.logd(TAG, TextCodec.decodeLabel(""));
                return;
            }
        }
        lock.writeLock().lock();
        try {
            // Example: starting at 3 with a two-hour-old user, the counter becomes 4, the callback
            // receives "4", and 4 is stored. If onLoadFailed throws, the finally still releases
            // the lock, but the in-memory value stays incremented and is not stored.
            counter++;
            LogUtils.logd(TAG, TextCodec.decodeLabel("") + counter);
            callback.onLoadFailed(String.valueOf(counter));
            store.encode(COUNTER_KEY, counter);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, LoadCallback loadCallback) {

    }

    @Override
    public int getPriority() {
        return 10030;
    }
}
