/*
 * Keeps a running count of ad impressions and a running eCPM total, saved as JSON in MMKV so the
 * totals survive restarts. As an AdLoadStrategy, loadAd loads nothing: it takes the position type,
 * source type, position id and eCPM from the AdLoader and passes them to reportEcpm. reportEcpm
 * asks EcpmManager for a value. Its callback updates the totals under a write lock, derives a
 * scaled value, tells the caller's callback when that value changed, and saves the new state. If a
 * user service is present and its user record is more than 24 hours old, no report is made.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ecpm处理器
 *
 */

public class AdEcpmTracker implements AdLoadStrategy {

    private static final String TAG = TextCodec.decode("");

    private static final String storageKey = TextCodec.decode("");

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Opened once in the constructor; every saved snapshot is written here under storageKey.
     */
    private final MMKV storage;

    /**
     * showCount and accumulatedRevenue only grow inside the locked callback. lastEcpm holds the
     * latest scaled value, so the next result can be compared against it.
     */
    private int showCount = 0;
    private BigDecimal accumulatedRevenue;
    private BigDecimal lastEcpm;

    /**
     * 记录广告展示的统计数据，用于json序列化和反序列化
     */
    private static class StatsSnapshot {
        /**
         * These JSON names fix the stored format. accumulatedRevenue is saved as accumulativeEcpm
         * and lastEcpm as accumulativeARPU, so changing a name would stop the constructor from
         * reading snapshots that are already saved.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @com.alibaba.fastjson.annotation.JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @com.alibaba.fastjson.annotation.JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * 将统计数据转换成json字符串
         *
         * @param currentAdShowCount 展示次数
         * @param accumulativeEcpm   累计ecpm
         * @param accumulativeArpu   累计arpu
         * @return json字符串
         */
        public static String toJsonString(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            // The BigDecimal amounts travel as strings so they round-trip exactly; the constructor
            // rebuilds them with new BigDecimal.
            StatsSnapshot snapshot = new StatsSnapshot();
            snapshot.currentAdShowCount = currentAdShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;

            return JSON.toJSONString(snapshot);
        }


    }

    /**
     * Restores the saved state. When nothing is stored, or parsing yields null, showCount stays 0
     * and both amounts start at zero.
     */
    public AdEcpmTracker() {
        // 获取MMKV存储
        storage = MmkvUtils.getMmkv(TextCodec.decode(""));

        // 解析缓存数据
        String json = storage.decodeString(TextCodec.decode(""), null);
        if (!TextUtils.isEmpty(json)) {
            StatsSnapshot snapshot = JSON.parseObject(json, StatsSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.currentAdShowCount;
                accumulatedRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                lastEcpm = new BigDecimal(snapshot.accumulativeArpu);
            }
        }


        // Both fallbacks give later add and compareTo calls a non-null operand.
        if (accumulatedRevenue == null) {
            accumulatedRevenue = new BigDecimal(0);
        }

        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * 上报ecpm，用户信息创建超过24小时则不再上报
     *
     * @param ecpm 当前展现广告的ecpm
     */
    private void reportEcpm(int positionType, String sourceType, String slotId, double ecpm, LoadCallback callback) {
        IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService != null) {
            long userInfoCTime = userService.getUserInfoCTime();
            // 86400000 ms is 24 hours. A user record older than that means no request is made and
            // the totals stay unchanged. With no user service registered, this check is skipped
            // and reporting goes ahead.
            if (System.currentTimeMillis() - userInfoCTime > 86400000L) {
                LogUtils.logd(TAG, TextCodec.decode(""));
                return;
            }
        }

        // The write lock turns the counter update and the save into one step. Two results that
        // arrive together therefore cannot lose an increment or overwrite a newer snapshot with an
        // older one.
        EcpmManager.getInstance().getEcpm(positionType, sourceType, slotId, ecpm, (result) -> {
            lock.writeLock().lock();
            try {
                LogUtils.logd(TAG, TextCodec.decode("") + slotId);
                LogUtils.logd(TAG, TextCodec.decode("") + result);
                LogUtils.logd(TAG, TextCodec.decode("") + showCount);
                LogUtils.logd(TAG, TextCodec.decode("") + accumulatedRevenue.toString());
                LogUtils.logd(TAG, TextCodec.decode("") + lastEcpm.toString());
                showCount++;
                // 累加ecpm
                accumulatedRevenue = accumulatedRevenue.add(result);
                LogUtils.logd(TAG, TextCodec.decode("") + showCount);
                LogUtils.logd(TAG, TextCodec.decode("") + accumulatedRevenue.toString());
                // 先乘100，再除以1000，保留三位小数并向上取整
                BigDecimal currentEcpm = accumulatedRevenue
                        .multiply(BigDecimal.valueOf(100))
                        .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
                // currentEcpm is the total times 100, divided by 1000, kept to 3 decimals and
                // rounded away from zero. A total of 1.2345 gives 123.45 / 1000 = 0.12345, stored
                // as 0.124; a total of 12.34 gives exactly 1.234.
                LogUtils.logd(TAG, TextCodec.decode("") + currentEcpm.toString());
                // The age is checked again here. Without a user service the callback is never told
                // of a change, but the value is still recorded and saved.
                if (userService != null) {
                    long userInfoCTime = userService.getUserInfoCTime();
                    if (System.currentTimeMillis() - userInfoCTime <= 86400000L) {
                        // 和上一次保存的ecpm比较
                        if (currentEcpm.compareTo(lastEcpm) != 0) {
                            LogUtils.logd(TAG, TextCodec.decode(""));
                            if (callback != null) {
                                callback.onLoadFailed(currentEcpm.toString());
                            }
                        }
                    } else {
                        // 用户信息创建已超过24小时
                        LogUtils.logd(TAG, TextCodec.decode(""));
                    }
                }
                LogUtils.logd(TAG, TextCodec.decode(""));
                // Updated whether or not the callback was notified, so the next result is compared
                // against this one.
                lastEcpm = currentEcpm;

                // 保存
                final String snapshot = StatsSnapshot.toJsonString(showCount, accumulatedRevenue.toString(), lastEcpm.toString());
                storage.encode(storageKey, snapshot);
            } finally {
                // Released in finally, so an exception from a callback or from storage cannot
                // leave the lock held.
                lock.writeLock().unlock();
            }
        });
    }

    @Override
    public void loadAd(AdLoader adLoader, LoadCallback callback) {
        AdSource adSource = adLoader.getSource();
        reportEcpm(adLoader.getPositionType(), adSource.getSourceType(), adLoader.getPositionId(), adLoader.getEcpm(), callback);
    }

    /**
     * The callback is taken on each loadAd call instead, so this setter keeps nothing.
     */
    @Override
    public void setLoadCallback(LoadCallback callback) {

    }

    @Override
    public int getPriority() {
        return 10029;
    }


}
