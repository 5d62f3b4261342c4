/*
 * Persists ad configuration and show counters as JSON strings in MMKV stores, using fastjson to
 * convert beans in both directions. Most load methods read one entry, parse it, and on an
 * exception send an ErrorReportBean with the raw JSON through StatisticsReporter instead of
 * throwing. Every save method serializes and writes, and drops any exception. Per-position configs
 * and the string map each have a store of their own, while the other entries share the store named
 * by cacheId. The three counter loads never return null, and their saves are handed to
 * ThreadUtils2.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.ErrorReportBean;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {

    /**
     * Store names and entry keys, resolved once through TextCodec.decodeLabel when the class
     * loads: positionCacheId and stringMapKey name stores, cacheId names the shared store and is
     * also the key of the global config, and the rest are keys inside the cacheId store. Changing
     * any of them makes previously stored data unreachable.
     */
    private static final String positionCacheId = TextCodec.decodeLabel("");
    private static final String cacheId = TextCodec.decodeLabel("");
    private static final String adConfigKey = TextCodec.decodeLabel("");
    private static final String stringMapKey = TextCodec.decodeLabel("");
    private static final String adSourceKey = TextCodec.decodeLabel("");
    private static final String highEcpmKey = TextCodec.decodeLabel("");
    private static final String positionCountsKey = TextCodec.decodeLabel("");
    private static final String typeCountsKey = TextCodec.decodeLabel("");
    private static final String sourceCountsKey = TextCodec.decodeLabel("");

    /**
     * A position with no entry returns null without a report. Unparsable JSON returns null after a
     * report that carries the position id as its key, so the broken entry can be found.
     */
    public static PositionConfigBean loadPositionConfig(String adPositionId) {
        String json = null;
        PositionConfigBean configBean = null;
        try {
            json = MmkvUtils.getMmkv(positionCacheId).decodeString(adPositionId, null);
            if (json == null) {
                return null;
            }
            configBean = JSON.parseObject(json, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorReportBean report = new ErrorReportBean();
            report.key = adPositionId;
            report.content = json;
            report.message = TextCodec.decodeLabel("");
            StatisticsReporter.reportBeanJson(report);
        }
        // Only beans actually read from storage get the cache flag.
        if (configBean != null) {
            configBean.setCache(true);
        }
        return configBean;
    }

    /**
     * There is no separate missing-entry check here, so the read string, possibly null, goes
     * straight to the parser. Any exception is reported with whatever raw text was read, and null
     * is returned.
     */
    public static AdConfigBean loadAdConfig() {
        String json = null;
        AdConfigBean adConfigBean = null;
        try {
            json = MmkvUtils.getMmkv(cacheId).decodeString(adConfigKey, null);
            adConfigBean = JSON.parseObject(json, AdConfigBean.class);
        } catch (Exception e) {
            ErrorReportBean report = new ErrorReportBean();
            report.content = json;
            report.message = TextCodec.decodeLabel("");
            StatisticsReporter.reportBeanJson(report);
        }
        return adConfigBean;
    }

    public static GlobalConfigBean loadGlobalConfig() {
        String json = null;
        GlobalConfigBean adConfigBean = null;
        try {
            // The global config is keyed by cacheId itself rather than by adConfigKey, matching
            // the key that saveGlobalConfig writes.
            json = MmkvUtils.getMmkv(cacheId).decodeString(cacheId, null);
            adConfigBean = JSON.parseObject(json, GlobalConfigBean.class);
        } catch (Exception e) {
            ErrorReportBean report = new ErrorReportBean();
            report.content = json;
            report.message = TextCodec.decodeLabel("");
            StatisticsReporter.reportBeanJson(report);
        }
        return adConfigBean;
    }

    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        String json = null;
        HighEcpmPositionConfigBean adConfigBean = null;
        try {
            json = MmkvUtils.getMmkv(cacheId).decodeString(highEcpmKey, null);
            adConfigBean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorReportBean report = new ErrorReportBean();
            report.content = json;
            report.message = TextCodec.decodeLabel("");
            StatisticsReporter.reportBeanJson(report);
        }
        return adConfigBean;
    }

    public static Map<String, String> loadStringMap() {
        String json = null;
        Map<String, String> map = null;
        try {
            // The store name doubles as the entry key, matching saveStringMap.
            json = MmkvUtils.getMmkv(stringMapKey).decodeString(stringMapKey, null);
            // The anonymous TypeReference subclass keeps the generic type at runtime, so fastjson
            // knows that both keys and values are Strings.
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorReportBean report = new ErrorReportBean();
            report.content = json;
            report.message = TextCodec.decodeLabel("");
            StatisticsReporter.reportBeanJson(report);
        }
        return map;
    }

    public static void saveAdConfig(AdConfigBean adConfigBean) {
        // A null config is ignored and the stored one stays in place. A failed serialization or
        // write has the same effect, because the exception is dropped.
        if (adConfigBean == null) {
            return;
        }
        try {
            String json = JSON.toJSONString(adConfigBean);
            MmkvUtils.getMmkv(cacheId).encode(adConfigKey, json);
        } catch (Exception e) {
        }
    }

    public static void saveGlobalConfig(GlobalConfigBean config) {
        // A config whose configs collection is null or empty is skipped, so an empty config never
        // replaces the one already stored.
        if (config == null || config.configs == null || config.configs.isEmpty()) {
            return;
        }
        try {
            String json = JSON.toJSONString(config);
            MmkvUtils.getMmkv(cacheId).encode(cacheId, json);
        } catch (Exception e) {
        }
    }

    public static void savePositionConfig(String adPositionId, PositionConfigBean positionConfigBean) {
        try {
            String json = JSON.toJSONString(positionConfigBean);
            MmkvUtils.getMmkv(positionCacheId).encode(adPositionId, json);
        } catch (Exception e) {
        }
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        try {
            String json = JSON.toJSONString(highEcpmPositionConfigBean);
            MmkvUtils.getMmkv(cacheId).encode(highEcpmKey, json);
        } catch (Exception e) {
        }
    }

    public static void saveStringMap(Map<String, String> map) {
        try {
            String json = JSON.toJSONString(map);
            MmkvUtils.getMmkv(stringMapKey).encode(stringMapKey, json);
        } catch (Exception e) {
        }
    }

    /**
     * The ad source list arrives encoded. EncodeUtils.decode turns it back into plain JSON and the
     * decoded text is stored, so loadAdSourceConfigs can parse it directly. A null or empty
     * argument, or a decode exception, leaves the stored value unchanged.
     */
    public static void saveAdSourceConfigs(String adSourceJson) {
        if (TextUtils.isEmpty(adSourceJson)) {
            return;
        }
        try {
            String json = EncodeUtils.decode(adSourceJson);
            MmkvUtils.getMmkv(cacheId).encode(adSourceKey, json);
        } catch (Exception e) {
        }
    }

    /**
     * Ad source configs keyed by upper-cased platform name.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        // The map starts empty and is returned even when nothing is stored or parsing fails, so
        // callers never get null. Failures here are not reported.
        Map<String, AdSourceIDConfig> configs = new HashMap<>();
        try {
            String json = MmkvUtils.getMmkv(cacheId).decodeString(adSourceKey);
            List<AdSourceIDConfig> list = JSON.parseArray(json, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    String platform = config.platform;
                    // Entries without a platform are dropped. When two entries differ only in
                    // case, such as abc and ABC, both land under ABC and the later one in the list
                    // wins.
                    if (platform != null) {
                        configs.put(platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        return configs;
    }

    /**
     * A fresh object gets the current time as its creationTime, while a parsed object keeps the
     * creationTime it was stored with.
     */
    public static SourceShowCounts loadSourceCounts() {
        SourceShowCounts counts = null;
        String json = null;
        try {
            json = MmkvUtils.getMmkv(cacheId).decodeString(sourceCountsKey);
            counts = JSON.parseObject(json, SourceShowCounts.class);
        } catch (Exception e) {
            ErrorReportBean report = new ErrorReportBean();
            report.content = json;
            report.message = TextCodec.decodeLabel("");
            StatisticsReporter.reportBeanJson(report);
        }
        if (counts == null) {
            counts = new SourceShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.sourceShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON may lack the map field, so the map is filled in separately and callers need
        // no null check on sourceShowCounts.
        if (counts.sourceShowCounts == null) {
            counts.sourceShowCounts = new ConcurrentHashMap<>();
        }
        return counts;
    }

    public static TypeShowCounts loadTypeCounts() {
        TypeShowCounts counts = null;
        String json = null;
        try {
            json = MmkvUtils.getMmkv(cacheId).decodeString(typeCountsKey);
            counts = JSON.parseObject(json, TypeShowCounts.class);
        } catch (Exception e) {
            ErrorReportBean report = new ErrorReportBean();
            report.content = json;
            report.message = TextCodec.decodeLabel("");
            StatisticsReporter.reportBeanJson(report);
        }
        // This is the same fallback as loadSourceCounts but with three maps. Each map is then
        // checked on its own, because a stored object may carry only some of them.
        if (counts == null) {
            counts = new TypeShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.todayTypeShowCounts = new ConcurrentHashMap<>();
            counts.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            counts.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (counts.todayTypeShowCounts == null) {
            counts.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (counts.totalTypeShowCounts == null) {
            counts.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (counts.todayTypeShowCountsExcludeBingomobi == null) {
            counts.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        return counts;
    }

    /**
     * Serialization happens inside the task, not at call time, so the JSON reflects the object as
     * it is when the task runs. The caller returns before the write and never learns of a failure.
     */
    public static void saveSourceCountsAsync(final SourceShowCounts counts) {
        ThreadUtils2.execute(() -> {
            try {
                String json = JSON.toJSONString(counts);
                MmkvUtils.getMmkv(cacheId).encode(sourceCountsKey, json);
            } catch (Exception e) {
            }
        });
    }

    public static void saveTypeCountsAsync(final TypeShowCounts typeCounts) {
        ThreadUtils2.execute(() -> {
            try {
                String json = JSON.toJSONString(typeCounts);
                MmkvUtils.getMmkv(cacheId).encode(typeCountsKey, json);
            } catch (Exception e) {
            }
        });
    }

    @NonNull
    public static PositionShowCounts loadPositionCounts() {
        PositionShowCounts counts = null;
        String json = null;
        try {
            json = MmkvUtils.getMmkv(cacheId).decodeString(positionCountsKey);
            // Unlike the other counter loads, an empty or missing string skips parsing and goes
            // straight to the default object below, which keeps the @NonNull promise.
            if (!TextUtils.isEmpty(json)) {
                counts = JSON.parseObject(json, PositionShowCounts.class);
            }
        } catch (Exception e) {
            ErrorReportBean report = new ErrorReportBean();
            report.content = json;
            report.message = TextCodec.decodeLabel("");
            StatisticsReporter.reportBeanJson(report);
        }
        if (counts == null) {
            counts = new PositionShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.positionShowCounts = new ConcurrentHashMap<>();
        }
        if (counts.positionShowCounts == null) {
            counts.positionShowCounts = new ConcurrentHashMap<>();
        }
        return counts;
    }

    public static void savePositionCountsAsync(final PositionShowCounts positionCounts) {
        ThreadUtils2.execute(() -> {
            try {
                String json = JSON.toJSONString(positionCounts);
                MmkvUtils.getMmkv(cacheId).encode(positionCountsKey, json);
            } catch (Exception e) {
            }
        });
    }

    public static class PositionShowCounts {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    public static class SourceShowCounts {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Counters keyed by an Integer type. The ExcludeBingomobi map is stored and restored apart
     * from the today map, and all three maps come back non-null from loadTypeCounts.
     */
    public static class TypeShowCounts {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
