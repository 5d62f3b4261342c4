/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): hands chosen statistics events on to the
 * third-party analytics, here the served Sensors Analytics SDK.
 */
package com.obraren.sceneadsdk.statistics.third_party;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public final class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventName, JSONObject payload) {
        SensorsDataAPI.sharedInstance().track(eventName, payload);
    }
}
