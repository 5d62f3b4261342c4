/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): helpers of its statistics payloads.
 */
package com.obraren.sceneadsdk.sensorsdata;

import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class StatisticsDataAUtils {

    private StatisticsDataAUtils() {
    }

    /** Copies every property of source into dest (dest's value is replaced on the same key). */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) throws JSONException {
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }

    public static String getPlatformInfo() {
        return "Android";
    }

    /** The width of the screen in its natural (portrait) orientation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return isTurned(rotation) ? height : width;
    }

    public static int getScreenHeight(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    private static boolean isTurned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
