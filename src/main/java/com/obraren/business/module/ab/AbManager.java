/*
 * Fetches all experiment groupings in one request, caches them by code in a static map, and
 * answers per-code lookups through callbacks. A lookup that arrives while the cache is empty
 * queues its callback under its code and starts a fetch if none is running. When the response
 * arrives, the cache is replaced and each queued callback receives either its value or onFailure2,
 * after which the queue is emptied. Cache hits, and queued lookups that succeed, also report an
 * exposure event carrying the code, the value and the last fetch duration.
 */
package com.obraren.business.module.ab;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.TextCodec;
import com.obraren.business.net.BusinessRequests;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.CollectionUtils;
import com.obraren.toolutil.log.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AbManager {

    public final static String DEFAULT_VALUE = TextCodec.decodeLabel("");
    public final static String NOT_FOUND_VALUE = TextCodec.decodeLabel("");
    /**
     * Callbacks waiting for the first fetch, keyed by experiment code. Several callbacks may wait
     * on the same code.
     */
    private static final HashMap<Integer, List<AbCallback>> pendingCallbacks = new HashMap<>();
    /**
     * Empty until a fetch succeeds. While it is empty, every request is queued rather than
     * answered.
     */
    private static final HashMap<Integer, GroupingInfoBean> abValueCache = new HashMap<>();
    private static final String TAG = AbManager.class.getSimpleName();
    private static final String LOG_PREFIX = TextCodec.decodeLabel("") + AbManager.class.getSimpleName() + TextCodec.decodeLabel("");
    private static final String LOG_SUFFIX = TextCodec.decodeLabel("") + AbManager.class.getSimpleName() + TextCodec.decodeLabel("");
    /**
     * volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    private volatile static AbManager INSTANCE;
    /**
     * Both flags are set when a fetch starts and cleared when it ends. requesting, which is
     * static, stops a second overlapping request; fetching, which is per instance, decides whether
     * requestAbValue starts one.
     */
    private volatile boolean fetching = false;
    private static boolean requesting = false;
    /**
     * fetchDurationMs is the time in milliseconds from request start to the success response. It
     * is sent with every exposure event and keeps its previous value (0 before any success) when a
     * fetch fails.
     */
    private long fetchStartTime;
    private long fetchDurationMs;

    /**
     * 更新缓存
     */
    private void replaceCache(HashMap<Integer, GroupingInfoBean> beanList) {
        // Clearing before putAll stops codes that are absent from the new response from surviving
        // from an earlier one.
        if (abValueCache.size() > 0) {
            abValueCache.clear();
        }
        abValueCache.putAll(beanList);
    }

    private static void logDebug(String msg) {
        EventLogger.logDebug(TAG, LOG_PREFIX + msg + LOG_SUFFIX);
    }

    /**
     * 获取ab值
     */
    private String lookupAbValue(int code) {
        // An empty cache gives DEFAULT_VALUE and a missing code gives NOT_FOUND_VALUE. A found
        // bean gives its parsed value, which parseAbValue may have left null.
        if (abValueCache.size() <= 0) {
            return DEFAULT_VALUE;
        } else {
            GroupingInfoBean bean = abValueCache.get(code);
            if (bean == null) {
                return NOT_FOUND_VALUE;
            }
            return bean.getAbValue();
        }
    }

    /**
     * Returns null both before anything is fetched and when the code is absent, so a null result
     * does not tell the two cases apart. Only the first case is logged.
     */
    public static GroupingInfoBean getGroupingInfo(int code) {
        if (abValueCache.size() <= 0) {
            logDebug(TextCodec.decodeLabel(""));
            return null;
        } else {
            return abValueCache.get(code);
        }
    }


    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static AbManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AbManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AbManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 上报神策事件
     */
    public void trackExposure(int code, String abValue, String slotName) {
        // Builds one event holding the last fetch duration, the code, the value and the slot name.
        // If a JSONException is thrown while building it, the stack trace is printed and the event
        // is not sent.
        JSONObject json = new JSONObject();
        try {
            json.put(TextCodec.decodeLabel(""), fetchDurationMs);
            json.put(TextCodec.decodeLabel(""), code);
            json.put(TextCodec.decodeLabel(""), abValue);
            json.put(TextCodec.decodeLabel(""), slotName);
            SensorsDataAPI.sharedInstance().track(TextCodec.decodeLabel(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有分组信息
     */
    public void fetchGroupingInfo() {
        // A call made while a request is in flight returns at once, leaving the queued callbacks
        // to be served by the running request.
        if (requesting) {
            return;
        }
        requesting = true;
        fetchStartTime = System.currentTimeMillis();
        fetching = true;
        BusinessRequests.fetchGroupingInfo(new IResponse<List<GroupingInfoBean>>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                logDebug(TextCodec.decodeLabel("") + errMsg);
                requesting = false;
                fetching = false;
                if (pendingCallbacks.size() > 0) {
                    Iterator<Map.Entry<Integer, List<AbCallback>>> iterator = pendingCallbacks.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, List<AbCallback>> entry = iterator.next();
                        List<AbCallback> cbList = entry.getValue();
                        for (AbCallback cb : cbList) {
                            cb.onFailure2();
                        }
                    }
                    pendingCallbacks.clear();
                }
            }

            @Override
            public void onSuccess(List<GroupingInfoBean> data) {
                // Beans that are null, or that CollectionUtils reports as empty, are skipped. Each
                // kept bean is parsed before it is stored, so the cache holds only parsed beans. A
                // later bean with the same code replaces an earlier one.
                fetchDurationMs = System.currentTimeMillis() - fetchStartTime;
                HashMap<Integer, GroupingInfoBean> map = new HashMap<>();
                for (int i = 0; i < data.size(); i++) {
                    GroupingInfoBean bean = data.get(i);
                    if (bean == null || CollectionUtils.isEmpty(bean)) {
                        continue;
                    }
                    bean.parseAbValue();
                    map.put(bean.mCode, bean);
                }
                replaceCache(map);
                // With nothing queued, the flags are cleared and the method returns early, because
                // the cache has already been filled.
                if (pendingCallbacks.size() <= 0) {
                    requesting = false;
                    fetching = false;
                    if (pendingCallbacks.size() > 0) {
                        Iterator<Map.Entry<Integer, List<AbCallback>>> iterator = pendingCallbacks.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, List<AbCallback>> entry = iterator.next();
                            List<AbCallback> cbList = entry.getValue();
                            for (AbCallback cb : cbList) {
                                cb.onFailure2();
                            }
                        }
                    }
                    return;
                }
                // Each queued callback is answered from the fresh cache. If the looked-up value
                // equals either of the two decoded labels, the callback receives onFailure2;
                // otherwise it receives onSuccess, followed by an exposure event for its code.
                for (Map.Entry<Integer, List<AbCallback>> entry : pendingCallbacks.entrySet()) {
                    int code = entry.getKey();
                    String ab_value = lookupAbValue(code);
                    List<AbCallback> cbList = entry.getValue();
                    for (AbCallback cb : cbList) {
                        if (TextCodec.decodeLabel("").equals(ab_value) || TextCodec.decodeLabel("").equals(ab_value)) {
                            cb.onFailure2();
                        } else {
                            cb.onSuccess(ab_value);
                            trackExposure(code, ab_value, TextCodec.decodeLabel(""));
                        }
                    }
                }
                // The queue is cleared and the flags are reset only after every callback has run.
                pendingCallbacks.clear();
                requesting = false;
                fetching = false;
            }
        });
    }

    /**
     * 获取分组信息
     */
    public void requestAbValue(int code, AbCallback cb) {
        EventLogger.logWithSource(this, TextCodec.decodeLabel("") + code);
        // While the cache is empty, the callback is queued under its code (a null callback is not
        // queued) and a fetch starts unless this instance is already fetching. The callback then
        // runs later, from the response.
        if (abValueCache.size() <= 0) {
            if (cb != null) {
                List<AbCallback> cbList = pendingCallbacks.get(code);
                if (cbList == null) {
                    cbList = new ArrayList<AbCallback>();
                }
                cbList.add(cb);
                pendingCallbacks.put(code, cbList);
            }
            if (!fetching) {
                fetchGroupingInfo();
            }
        } else {
            // With a filled cache the answer is immediate. An unknown code calls onFailure2 and
            // reports no exposure; a known code calls onSuccess and then reports exposure, even
            // when cb is null.
            GroupingInfoBean bean = abValueCache.get(code);
            if (bean == null) {
                logDebug(NOT_FOUND_VALUE);
                if (cb != null) {
                    cb.onFailure2();
                }
                return;
            }
            String abValue = bean.getAbValue();
            logDebug(TextCodec.decodeLabel("") + abValue);
            if (cb != null) {
                cb.onSuccess(abValue);
            }
            trackExposure(code, abValue, TextCodec.decodeLabel(""));
        }
    }

    public interface AbTestKeys {
        String KEY_A = TextCodec.decodeLabel("");
        String KEY_B = TextCodec.decodeLabel("");
        String KEY_C = TextCodec.decodeLabel("");
    }

    /**
     * For each request, at most one of these two methods is called, possibly later from the fetch
     * response.
     */
    public interface AbCallback {

        /**
         * 返回分组信息
         *
         * @param abValue 分组值
         */
        void onSuccess(String abValue);

        /**
         * 未获取到分组信息
         */
        void onFailure2();
    }

}
