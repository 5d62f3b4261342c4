/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), which no registry serves: its launch-protocol
 * dispatcher. The SDK's page handlers are not part of this project, so a launch is logged and reported as not handled.
 */
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public final class LaunchHandler {

    private LaunchHandler() {
    }

    public static boolean launch(Context context, String launchParams) {
        LogUtils.logw(null, "no launch handler for " + launchParams);
        return false;
    }
}
