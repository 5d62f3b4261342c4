/*
 * Sends analytics events to StatisticsTracker and to the SensorsDataAPI SDK, and writes some of
 * them to ConfigStore. Two static timestamps carry state between calls. markStartTime sets the
 * reference used by trackTimedEvent. Both page methods share lastPageTime, so each page call
 * measures the time since the previous page call of either kind. Every method builds a JSON object
 * and catches only JSONException, which it prints.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.TextCodec;
import com.obraren.tool.statistics.StatisticsTracker;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {
    /**
     * Zero until markStartTime runs, so a timed event sent before that reports the full epoch
     * milliseconds as its elapsed time.
     */
    private static long startTime = 0L;
    private static long lastPageTime = 0L;

    // 跟踪定时事件
    public static void trackTimedEvent(String name, String detail) {
        // Saves the name and detail, joined by a separator label, to ConfigStore before the JSON
        // is built, so this record is kept even if building the event fails.
        ConfigStore.put(TextCodec.decodeLabel(""), name + TextCodec.decodeLabel("") + detail);
        JSONObject object = new JSONObject();
        try {
            object.put(TextCodec.decodeLabel(""), name);
            object.put(TextCodec.decodeLabel(""), detail);
            object.put(TextCodec.decodeLabel(""), System.currentTimeMillis() - startTime);
            StatisticsTracker.track2(TextCodec.decodeLabel(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPageWithFlag(String page, boolean flag) {
        JSONObject object = new JSONObject();
        try {
            long duration = 0;
            // The first page call has no previous timestamp and reports 0; later calls report
            // whole seconds since the last one, truncated, e.g. 13500 ms minus 10000 ms gives 3.
            if (lastPageTime > 0) {
                duration = System.currentTimeMillis() - lastPageTime;
                duration /= 1000;
            }
            lastPageTime = System.currentTimeMillis();
            object.put(TextCodec.decodeLabel(""), page);
            object.put(TextCodec.decodeLabel(""), flag);
            object.put(TextCodec.decodeLabel(""), duration);
            StatisticsTracker.track2(TextCodec.decodeLabel(""), object);
            ConfigStore.put(TextCodec.decodeLabel(""), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPageDuration(String page) {
        JSONObject object = new JSONObject();
        try {
            long duration = 0;
            if (lastPageTime > 0) {
                duration = System.currentTimeMillis() - lastPageTime;
                duration /= 1000;
            }
            lastPageTime = System.currentTimeMillis();
            object.put(TextCodec.decodeLabel(""), page);
            object.put(TextCodec.decodeLabel(""), duration);
            StatisticsTracker.track2(TextCodec.decodeLabel(""), object);
            ConfigStore.put(TextCodec.decodeLabel(""), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackSensorsEvent(String name, String detail) {
        JSONObject object = new JSONObject();
        try {
            object.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            object.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            object.put(TextCodec.decodeLabel(""), name);
            // Adds the device id from DeviceInfo so the Sensors event carries the device alongside
            // the name and detail.
            object.put(TextCodec.decodeLabel(""), DeviceInfo.getDeviceId());
            object.put(TextCodec.decodeLabel(""), detail);
            SensorsDataAPI.sharedInstance().track(TextCodec.decodeLabel(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackLaunchCount() {
        // Increments the persisted launch counter before reporting, then reads it back, so the
        // first launch (no stored value, default 0) reports 1.
        int launchCount = PreferenceHelper.getInt(TextCodec.decodeLabel(""), 0);
        PreferenceHelper.putInt(TextCodec.decodeLabel(""), launchCount + 1);
        JSONObject object = new JSONObject();
        try {
            object.put(TextCodec.decodeLabel(""), PreferenceHelper.getInt(TextCodec.decodeLabel(""), 0));
            object.put(TextCodec.decodeLabel(""), AppConfig.isCached());
            SensorsDataAPI.sharedInstance().track(TextCodec.decodeLabel(""), object);
            String logMessage = TextCodec.decodeLabel("") + PreferenceHelper.getInt(TextCodec.decodeLabel(""), 0)
                + TextCodec.decodeLabel("") + AppConfig.isCached();
            // Uses append here where the other methods use put, adding the launch count and cache
            // flag line to ConfigStore.
            ConfigStore.append(TextCodec.decodeLabel(""), logMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    public static void trackSensorsEventDetailed(String name, String detail, String extra) {
        JSONObject object = new JSONObject();
        try {
            object.put(TextCodec.decodeLabel(""), name);
            object.put(TextCodec.decodeLabel(""), detail);
            object.put(TextCodec.decodeLabel(""), extra);
            object.put(TextCodec.decodeLabel(""), DeviceInfo.getDeviceId());
            SensorsDataAPI.sharedInstance().track(TextCodec.decodeLabel(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
