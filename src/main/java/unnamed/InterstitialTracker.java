/*
 * Sends a Sensors Analytics event with the given name and a single scene property.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插屏广告展示统计
 */
public final class InterstitialTracker {

    private InterstitialTracker() {
    }

    public static void trackInterstitialShow(String scene, String event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("scene", scene);
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
