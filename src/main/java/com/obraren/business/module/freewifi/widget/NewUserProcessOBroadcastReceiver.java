/*
 * Reports each received broadcast to SensorsData push tracking, logs it, and tells
 * FreeVideoShowManager that the user was notified.
 */
package com.obraren.business.module.freewifi.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.business.module.freewifi.FreeVideoShowManager;
import com.obraren.toolutil.log.LogUtil;

public class NewUserProcessOBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtil.logEvent(this, TextCodec.decodeLabel(""));
        // A null intent is still tracked and logged but does not reach the manager.
        if (intent != null) {
            FreeVideoShowManager.getInstance().onUserNotified();
        }
    }
}
