package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * The default event sink: events are cached and uploaded in batches through the SDK's statistics.
 */
final class DefaultTracker implements JsonEventSink {

    private final EventBatcher batcher;

    DefaultTracker(Context context) {
        Context appContext = context.getApplicationContext();
        this.batcher = new EventBatcher(batch -> StatisticsManager.getInstance(appContext).uploadBatch(batch));
    }

    @Override
    public void track(String eventName, JSONObject properties) {
        batcher.track(eventName, properties);
    }

    @Override
    public void flush() {
        batcher.flush();
    }
}
