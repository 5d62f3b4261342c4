// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): tracks an SDK event through the SDK's StatisticsManager.
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public final class StatsTracker {

    private static StatsTracker instance;
    private final Context context;

    private StatsTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StatsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new StatsTracker(context);
        }
        return instance;
    }

    public void trackEvent(String eventName, Map<String, Object> params) {
        StatisticsManager.getInstance(context).trackEvent(eventName, params == null ? new JSONObject() : new JSONObject(params));
    }
}
