/*
 * Sends one Sensors Data analytics event for the rotary activity entry, with entry_click set to
 * tab. A JSON build error only prints its stack trace.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RotaryEntryTracker {
    public static void trackRotaryEntry() {
        try {
            JSONObject object = new JSONObject();

            object.put("entry_click", "tab");

            SensorsDataAPI.sharedInstance().track("rotary_activity_entry", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
