// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): puts a launch request's values into the Intent of the page it opens.
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

public final class LaunchIntentUtils {

    private LaunchIntentUtils() {
    }

    public static void putJsonExtras(Intent intent, JSONObject params) {
        if (params == null) {
            return;
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, params.optString(key));
        }
    }

    public static void putExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
