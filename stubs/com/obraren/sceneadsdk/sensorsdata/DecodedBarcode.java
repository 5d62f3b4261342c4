/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its Sensors Analytics tracker (not the
 * zxing result of the same name). Events go to the served Sensors Analytics SDK.
 */
package com.obraren.sceneadsdk.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public final class DecodedBarcode {

    private static final DecodedBarcode INSTANCE = new DecodedBarcode();

    private DecodedBarcode() {
    }

    public static DecodedBarcode getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
