/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): writes statistics events into its
 * statistics store (StatRepository) on a background thread.
 */
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.SessionIdUtils;
import com.obraren.sceneadsdk.base.utils.TimeUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;
import com.obraren.sceneadsdk.statistics.cache.repository.StatRepository;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncWriteEventDBGCtrl {

    private static AsyncWriteEventDBGCtrl sInstance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AsyncWriteEventDBGCtrl() {
    }

    public static synchronized AsyncWriteEventDBGCtrl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AsyncWriteEventDBGCtrl();
        }
        return sInstance;
    }

    public void writeEvent(String eventName, JSONObject payload) {
        final Stat stat = new Stat();
        stat.sessionId = SessionIdUtils.getSessionId();
        stat.eventName = eventName;
        stat.statCacheTime = TimeUtils.getCurrentTime();
        stat.content = payload == null ? "" : payload.toString();
        stat.uploadEnable = true;
        executor.execute(() -> {
            try {
                StatRepository.getDao().insert(stat);
            } catch (Exception e) {
                LogUtils.loge("AsyncWriteEventDBGCtrl", e);
            }
        });
    }
}
