/*
 * Builds and sends an event report. newRequest fixes the event name, config can attach a content
 * source, and request23 sends one event to StatisticsManager, reached through the application from
 * Utils. Each call of request23 sends again with the current config.
 */
package com.obraren.content.network.stat;

import com.blankj.utilcode.util.Utils;
import com.obraren.content.model.ContentConfig;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A statistic of the content feed: an event of a content source, handed to the statistics.
 */
public final class ContentStatistics {

    private final String event;
    private ContentConfig config;

    private ContentStatistics(String event) {
        this.event = event;
    }

    public static ContentStatistics newRequest(String event) {
        return new ContentStatistics(event);
    }

    public ContentStatistics config(ContentConfig config) {
        this.config = config;
        return this;
    }

    public void request23() {
        JSONObject properties = new JSONObject();
        try {
            // org.json drops a key that is put with a null value, so with no config or no sourceId
            // the event carries no source_id at all.
            properties.put("source_id", config != null ? config.sourceId : null);
        } catch (JSONException ignored) {
        }
        StatisticsManager.getInstance(Utils.getApp()).trackEvent(event, properties);
    }
}
