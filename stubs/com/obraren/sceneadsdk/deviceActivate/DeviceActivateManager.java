/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its device-activation reporting. The real SDK uploads
 * an activation value under an event code to its server; here the value is logged and written as a statistics event.
 */
package com.obraren.sceneadsdk.deviceActivate;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public final class DeviceActivateManager {

    private static final String TAG = "DeviceActivateManager";
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    private DeviceActivateManager() {
    }

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    /** Reports the activation value of one event code. */
    public void reportError(int priority, String message) {
        LogUtils.logi(TAG, "activation " + priority + " = " + message);
        Map<String, String> params = new HashMap<>();
        params.put("event_code", String.valueOf(priority));
        params.put("value", String.valueOf(message));
        StatisticsManager.getInstance(SceneAdSdk.getApplication()).reportEvent("device_activate", params);
    }
}
