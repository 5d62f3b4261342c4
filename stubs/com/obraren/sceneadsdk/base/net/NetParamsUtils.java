/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): adds the SDK's common request header
 * ("phead") to a request body.
 */
package com.obraren.sceneadsdk.base.net;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetParamsUtils {

    private NetParamsUtils() {
    }

    public static JSONObject prepare(JSONObject data) {
        JSONObject body = data == null ? new JSONObject() : data;
        try {
            body.put("phead", SceneAdSdk.getRequestHeader());
        } catch (JSONException e) {
            LogUtils.loge("NetParamsUtils", e);
        }
        return body;
    }
}
