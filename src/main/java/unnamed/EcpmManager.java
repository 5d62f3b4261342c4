/*
 * Keeps a daily running total of ad eCPM prices and a derived ARPU value, and persists them in
 * MMKV so they survive restarts. As an AdLoadStrategy, loadAd takes the position type, source
 * type, position id and eCPM from an AdLoader. getEcpm resolves a price: the loader's own nonzero
 * value, else a configured price from priceMap or typePriceMap, else zero. accumulateEcpm then
 * adds that price under the write lock, resets the totals when the stored date is not today, and
 * saves a JSON snapshot. fetchRemoteConfig fills the two price maps from the server config, or
 * from a cached copy when the request fails.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.controller.AdController;
import com.obraren.sceneadsdk.adcore.ad.data.AdConfigData;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.ResultCallback;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.TimeUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ecpm相关管理
 */
public class EcpmManager implements AdLoadStrategy {
    private static final String LOG_TAG = TextCodec.decode("");

    /**
     * JSON shape of the persisted counters; the JSONField names fix the stored keys, so renaming
     * them would stop older saved snapshots from mapping onto these fields.
     */
    private static class EcpmSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Builds a snapshot from the given values and returns its fastjson string; the decimals
         * travel as strings so the constructor can rebuild them exactly with new
         * BigDecimal(String).
         */
        public static String serialize(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            EcpmSnapshot ecpmDO = new EcpmSnapshot();
            ecpmDO.currentAdShowCount = currentAdShowCount;
            ecpmDO.accumulativeEcpm = accumulativeEcpm;
            ecpmDO.accumulativeArpu = accumulativeArpu;
            ecpmDO.cacheDayArpu = cacheDayArpu;

            return JSON.toJSONString(ecpmDO);
        }
    }

    /**
     * Receives the price resolved by getEcpm; getEcpm passes zero rather than null when no price
     * can be found.
     */
    public interface PriceCallback {
        void onResult(BigDecimal price);
    }

    private static final String PRICE_KEY = TextCodec.decode("");
    private static final String DATE_KEY = TextCodec.decode("");
    private static final String CACHE_KEY = TextCodec.decode("");
    private static final String ECPM_KEY = TextCodec.decode("");
    /**
     * Configured prices keyed by source type and then by position id, with values held as decimal
     * strings; fetchRemoteConfig fills it and getCachedEcpm reads it.
     */
    private final Map<String, Map<String, String>> priceMap = new HashMap<>();
    /**
     * Prices keyed by ad position type, consulted only when priceMap has no value for the source
     * and key.
     */
    private final Map<Integer, String> typePriceMap = new HashMap<>();
    /**
     * Only the write side is taken, in accumulateEcpm.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Stays -1 until the first successful fetch, then becomes 0, or the fetch time when that fetch
     * ran with hour and minute both at least 12; any value other than -1 enables the day check in
     * getCachedEcpm.
     */
    private long lastFetchTime = -1;

    /**
     * Holder idiom: the instance, and with it the MMKV read in the constructor, is created on the
     * first getInstance call.
     */
    private static class SingletonHolder {
        private static final EcpmManager INSTANCE = new EcpmManager();
    }

    /**
     * isToday and isFirstOfDay compare strings made with this same format, so changing the pattern
     * would make previously stored dates never match.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(TextCodec.decode(""), Locale.getDefault());

    private final MMKV store = MmkvUtils.getMmkv(TextCodec.decode(""));

    /**
     * Number of prices accumulated since the last daily reset.
     */
    private int showCount = 0;

    /**
     * Sum of the prices accumulated today; it is set to zero in the constructor when nothing was
     * restored.
     */
    private BigDecimal totalEcpm;

    /**
     * Last computed ARPU, which is totalEcpm × 100 / 1000 rounded up to three decimals.
     */
    private BigDecimal arpu;

    /**
     * Date of the last accumulation; when it is not today, accumulateEcpm clears the counters
     * before adding.
     */
    private String lastDate;

    /**
     * Restores the counters from the snapshot stored in MMKV; with no snapshot, the totals start
     * at zero and lastDate stays null, so the first accumulation also resets.
     */
    private EcpmManager() {
        String ecpmJson = store.getString(TextCodec.decode(""), null);
        if (!TextUtils.isEmpty(ecpmJson)) {
            EcpmSnapshot ecpmDO = JSON.parseObject(ecpmJson, EcpmSnapshot.class);
            if (ecpmDO != null) {
                showCount = ecpmDO.currentAdShowCount;

                totalEcpm = new BigDecimal(ecpmDO.accumulativeEcpm);

                arpu = new BigDecimal(ecpmDO.accumulativeArpu);

                lastDate = ecpmDO.cacheDayArpu;
            }
        }

        // Guarantees non-null totals so the later add, multiply and compare calls work when
        // nothing was restored.
        if (totalEcpm == null) {
            totalEcpm = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * A null or empty date counts as not today, which makes accumulateEcpm reset the counters.
     */
    private boolean isToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        return date.equals(dateFormat.format(currentTime));
    }

    // Records the first date seen and reports whether today is still that date.
    private boolean isFirstOfDay() {
        String lastDate = store.getString(DATE_KEY, null);
        if (TextUtils.isEmpty(lastDate)) {
            store.putString(DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            return true;
        } else {
            // Example: the stored date is the first day of use, so from the next day on this
            // returns false, and accumulateEcpm stops passing ARPU changes to the callback.
            return lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        }
    }

    /**
     * Looks up a configured price: first the source-and-key entry, then the type entry, else null.
     * When withUpdateState is set and both maps are empty, it starts a refresh and returns null at
     * once, because the fetch completes later.
     */
    private BigDecimal getCachedEcpm(int type, String source, String key, boolean withUpdateState) {
        if (withUpdateState && priceMap.isEmpty() && typePriceMap.isEmpty()) {
            refreshConfig();
            return null;
        }
        // Once a fetch is recorded, a new refresh starts only if the last fetch was on another day
        // and the hour and minute are both at least 12. For example, after a fetch yesterday,
        // 14:30 refreshes but 14:05 does not; the lookup below still uses the current maps either
        // way.
        if (lastFetchTime != -1) {
            boolean sameDay = TimeUtils.isSameDay(lastFetchTime, System.currentTimeMillis());
            if (sameDay || (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12
                    || Calendar.getInstance().get(Calendar.MINUTE) < 12)) {

            } else {
                refreshConfig();
            }
        }
        if (!priceMap.isEmpty()) {
            if (priceMap.containsKey(source)) {
                Map<String, String> map = priceMap.get(source);
                if (map != null) {
                    String value = map.get(key);
                    if (value != null) {
                        // new BigDecimal throws NumberFormatException if the configured value is
                        // not a plain number.
                        return new BigDecimal(value);
                    }
                }
            }
        }
        // Type prices are used only when no source-and-key price was found above.
        if (!typePriceMap.isEmpty()) {
            if (typePriceMap.containsKey(type)) {
                String typePrice = typePriceMap.get(type);
                if (typePrice != null) {
                    return new BigDecimal(typePrice);
                }
            }
        }
        return null;
    }


    public static EcpmManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Fixed priority reported through AdLoadStrategy.
     */
    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * The callback is passed to each loadAd call instead, so nothing is stored here.
     */
    @Override
    public void setLoadCallback(LoadCallback loadCallback) {

    }

    /**
     * Resolves the price and then adds it to the daily totals; with a zero eCPM the resolution can
     * finish later, inside the config request's callback.
     */
    private void dispatchEcpm(int type, String source, String key, double ecpm, LoadCallback loadCallback) {
        getEcpm(type, source, key, ecpm, new PriceCallback() {
            @Override
            public void onResult(BigDecimal result) {
                accumulateEcpm(key, loadCallback, result);
            }
        });
    }

    /**
     * A null loader is ignored and no callback is invoked.
     */
    @Override
    public void loadAd(AdLoader adLoader, LoadCallback loadCallback) {
        if (adLoader == null) {
            return;
        }
        int type = adLoader.getPositionType();
        String sourceType = adLoader.getSource().getSourceType();
        String key = adLoader.getPositionId();
        double ecpm = adLoader.getEcpm();
        dispatchEcpm(type, sourceType, key, ecpm, loadCallback);
    }

    /**
     * Adds one price to today's totals, recomputes ARPU and persists the snapshot, all under the
     * write lock.
     */
    private void accumulateEcpm(String key, LoadCallback loadCallback, BigDecimal result) {
        lock.writeLock().lock();
        try {
            LogUtils.logd(LOG_TAG, TextCodec.decode("") + key);
            LogUtils.logd(LOG_TAG, TextCodec.decode("") + result);

            // Day rollover: any lastDate other than today, including null, zeroes the counters
            // before the new price is added.
            if (!isToday(lastDate)) {
                showCount = 0;
                totalEcpm = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }

            LogUtils.logd(LOG_TAG, TextCodec.decode("") + showCount);
            LogUtils.logd(LOG_TAG, TextCodec.decode("") + totalEcpm.toString());
            LogUtils.logd(LOG_TAG, TextCodec.decode("") + arpu.toString());

            showCount += 1;
            totalEcpm = totalEcpm.add(result);


            LogUtils.logd(LOG_TAG, TextCodec.decode("") + showCount);
            LogUtils.logd(LOG_TAG, TextCodec.decode("") + totalEcpm.toString());


            // A tenth of the total, rounded up to three decimals. For example, a total of 12.34
            // gives 1234 / 1000 = 1.234, and a total of 0.0001 gives 0.00001, which rounds up to
            // 0.001.
            BigDecimal newArpu = totalEcpm.multiply(BigDecimal.valueOf(100));
            newArpu = newArpu.divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);


            LogUtils.logd(LOG_TAG, TextCodec.decode("") + newArpu.toString());

            // The new ARPU reaches onLoadFailed only while isFirstOfDay holds and the value
            // differs from the previous one; compareTo ignores scale, so 1.2 and 1.200 count as
            // equal.
            if (isFirstOfDay()) {
                LogUtils.logd(LOG_TAG, TextCodec.decode(""));
                boolean sendStatus = newArpu.compareTo(arpu) != 0;
                if (sendStatus) {
                    LogUtils.logd(LOG_TAG, TextCodec.decode(""));
                    if (loadCallback != null) {
                        loadCallback.onLoadFailed(newArpu.toString());
                    }
                }
            } else {
                LogUtils.logd(LOG_TAG, TextCodec.decode(""));
            }
            LogUtils.logd(LOG_TAG, TextCodec.decode(""));

            // Saved even when nothing was sent, so the next comparison is against the latest
            // value.
            arpu = newArpu;
            lastDate = dateFormat.format(System.currentTimeMillis());

            // The snapshot is rewritten on every accumulation, so a restart resumes the same day's
            // totals.
            String ecpmDOStr = EcpmSnapshot.serialize(showCount, totalEcpm.toString(), arpu.toString(), lastDate);
            store.putString(CACHE_KEY, ecpmDOStr);

        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * A nonzero ecpm is used as the price and returned synchronously. Zero means the loader has no
     * price: the cached config is tried first, then a config fetch. The callback gets the price it
     * finds, or zero when nothing is configured or the fetch fails.
     */
    public void getEcpm(int type, String source, String key, double ecpm, PriceCallback callback) {
        if (ecpm == 0) {
            BigDecimal result = getCachedEcpm(type, source, key, false);
            if (result != null) {
                callback.onResult(result);
                return;
            }

            fetchRemoteConfig(new ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    BigDecimal price = getCachedEcpm(type, source, key, false);
                    if (price != null) {
                        callback.onResult(price);
                    } else {
                        callback.onResult(BigDecimal.valueOf(0));
                    }
                }

                @Override
                public void onFail(String msg) {
                    callback.onResult(BigDecimal.valueOf(0));
                }
            });
        } else {
            callback.onResult((BigDecimal.valueOf(ecpm)));
        }
    }

    /**
     * The returned value is whatever was last computed, so it can still be from an earlier day if
     * nothing was accumulated today.
     */
    public BigDecimal getArpu() {
        return arpu;
    }

    /**
     * Lookup that never waits: it returns null and triggers a refresh while no config is loaded,
     * so callers should expect null on first use.
     */
    public BigDecimal peekEcpm(int type, String source, String key) {
        return getCachedEcpm(type, source, key, true);
    }

    /**
     * Fetch with no callback; the results only land in the price maps.
     */
    public void refreshConfig() {
        fetchRemoteConfig(null);
    }

    /**
     * Requests the ad config. On success it merges the price lists into the maps and stores the
     * raw JSON; on failure it merges a stored JSON copy instead. callback may be null.
     */
    private void fetchRemoteConfig(ResultCallback<Integer> callback) {
        AdController.getInstance(SceneAdSdk.getApplication()).requestConfig(new ResultCallback<AdConfigData>() {
            // Merges without clearing: a price from the config overwrites any earlier value for
            // the same source and key, while a type already in typePriceMap keeps its first price.
            // Entries missing from the new config stay in the maps.
            private void handleConfig(AdConfigData configData) {
                if (configData == null) {
                    if (callback != null) {
                        callback.onFail(TextCodec.decode(""));
                    }
                    return;
                }
                //process price
                List<AdConfigData.PriceItem> priceItems = configData.priceItems;
                if (priceItems != null) {
                    // Copying into a ConcurrentSkipListSet sorts the items by their natural
                    // ordering and drops items that compare equal, so PriceItem must be
                    // Comparable.
                    ConcurrentSkipListSet<AdConfigData.PriceItem> priceSet = new ConcurrentSkipListSet<>(priceItems);
                    Iterator<AdConfigData.PriceItem> iterator = priceSet.iterator();
                    while (iterator.hasNext()) {
                        AdConfigData.PriceItem item = iterator.next();
                        if (item != null) {
                            String source = item.source;
                            if (source != null) {
                                Map<String, String> sourceMap;
                                if (priceMap.containsKey(source)) {
                                    sourceMap = priceMap.get(source);
                                    if (sourceMap == null) {
                                        sourceMap = new HashMap<>();
                                        priceMap.put(source, sourceMap);
                                    } else {
                                        if (sourceMap.containsKey(item.key)) {

                                        } else {
                                            sourceMap.put(item.key, item.value);
                                        }
                                    }
                                } else {
                                    sourceMap = new HashMap<>();
                                    priceMap.put(source, sourceMap);
                                }
                                sourceMap.put(item.key, item.value);
                            }
                        }
                    }
                }

                //process price by types
                List<AdConfigData.TypeItem> typeItems = configData.typeItems;
                if (typeItems != null) {
                    // Same sorting and de-duplication as for the price items, so TypeItem must
                    // also be Comparable.
                    ConcurrentSkipListSet<AdConfigData.TypeItem> typeSet = new ConcurrentSkipListSet<>(typeItems);
                    Iterator<AdConfigData.TypeItem> iterator = typeSet.iterator();
                    while (iterator.hasNext()) {
                        AdConfigData.TypeItem item = iterator.next();
                        if (typePriceMap.containsKey(item.type)) {

                        } else {
                            typePriceMap.put(item.type, item.price);
                        }
                    }
                }

                // 200 is passed as a success code; the handler in getEcpm ignores the value.
                if (callback != null) {
                    callback.onSuccess(200);
                }
            }

            // Falls back to a config JSON stored in MMKV; with none stored, or one that does not
            // parse, handleConfig(null) reports failure to the callback.
            @Override
            public void onFail(String msg) {
                //on failure, fall back to the locally cached config
                String storeStr = store.getString(TextCodec.decode(""), null);
                if (!TextUtils.isEmpty(storeStr)) {
                    AdConfigData configData = JSON.parseObject(storeStr, AdConfigData.class);
                    if (configData != null) {
                        handleConfig(configData);
                        return;
                    }
                }
                handleConfig(null);
            }

            @Override
            public void onSuccess(AdConfigData adConfigData) {
                handleConfig(adConfigData);

                store.putString(TextCodec.decode(""), JSON.toJSONString(adConfigData));
                // Becomes 0, or the current time when hour and minute are both at least 12; for
                // example, a fetch at 15:30 stores the time, while one at 15:05 stores 0.
                lastFetchTime = 0;
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12 && Calendar.getInstance().get(Calendar.MINUTE) >= 12) {
                    lastFetchTime = System.currentTimeMillis();
                }
            }
        });
    }
}
