/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its statistics entry.
 * Events are written to the log with their properties.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import java.util.Map;

public final class StatisticsManager {

    private static final String TAG = "StatisticsManager";
    private static StatisticsManager sInstance;

    private final Context context;

    private StatisticsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StatisticsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new StatisticsManager(context);
        }
        return sInstance;
    }

    public void trackEvent(String eventName, JSONObject properties) {
        LogUtils.logi(TAG, context.getPackageName() + " " + eventName + " " + properties);
    }

    public void uploadBatch(JSONObject batch) {
        LogUtils.logi(TAG, context.getPackageName() + " upload " + batch);
    }

    public void reportEvent(String eventName, Map<String, String> params) {
        trackEvent(eventName, new JSONObject(params));
    }
}
