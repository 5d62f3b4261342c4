/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the header of a request (SceneAdSdk's). */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

public final class NetUtils {

    private NetUtils() {
    }

    public static JSONObject buildHeaders(Context context) {
        return SceneAdSdk.getRequestHeader();
    }
}
