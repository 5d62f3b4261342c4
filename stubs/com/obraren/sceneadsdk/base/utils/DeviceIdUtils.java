/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the device id of its statistics.
 */
package com.obraren.sceneadsdk.base.utils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.Machine;

public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    public static String getDeviceId() {
        return Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
    }
}
