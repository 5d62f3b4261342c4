/*
 * Keeps one shared table that maps each report type to the key a reporter registered. report logs
 * that key with the status, layer type, ad id and message.
 */
package unnamed;

import android.util.Log;
import android.util.SparseArray;

/**
 * 状态上报管理：各上报器按类型登记自己的key，上报时按类型找到key写入日志
 */
public final class StatsManager {

    private static final String TAG = "StatsManager";
    private static final StatsManager INSTANCE = new StatsManager();
    /**
     * Registering a type again replaces its key. Reporting an unregistered type logs null as the
     * key.
     */
    private final SparseArray<String> reportKeys = new SparseArray<>();

    private StatsManager() {
    }

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String key, int type) {
        reportKeys.put(type, key);
    }

    public synchronized void report(String status, int type, int layerType, String adId, String msg) {
        Log.i(TAG, reportKeys.get(type) + " " + status + " " + layerType + " " + adId + " " + msg);
    }
}
