/*
 * Writes a debug line of the method name and the JSON's text under the caller's tag. A null JSON
 * prints as null.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Logs a stats event.
 */
public final class StatsLogger {

    public static void log(String tag, String method, JSONObject json) {
        Log.d(tag, method + " " + json);
    }
}
