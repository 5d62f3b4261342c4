package unnamed;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

/**
 * Sends one stat event through the batched EventTracker; flushes the batch at once when asked.
 */
public final class StatReporter {

    private static final String EVENT_NAME = TextCodec.decodeLabel("");

    public static void report(JSONObject params, boolean flushNow) {
        EventTracker tracker = EventTracker.getInstance(SceneAdSdk.getApplication());
        tracker.track(EVENT_NAME, params);
        if (flushNow) {
            tracker.flush();
        }
    }
}
