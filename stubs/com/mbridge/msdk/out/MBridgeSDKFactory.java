/* Stand-in for the Mintegral ad SDK (com.mbridge.msdk): its entry point, which keeps the activity its dialogs use. */
package com.mbridge.msdk.out;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }

    public static class MBridgeSDK {

        private WeakReference<Activity> dialogActivity;

        public void updateDialogWeakActivity(WeakReference<Activity> activity) {
            dialogActivity = activity;
        }
    }
}
