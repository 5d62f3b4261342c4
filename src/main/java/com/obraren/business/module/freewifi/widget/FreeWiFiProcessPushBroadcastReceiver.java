/*
 * Handles a broadcast by reporting it to SensorsData push tracking, logging it, and removing the
 * notification posted under id 8.
 */
package com.obraren.business.module.freewifi.widget;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.toolutil.log.LogUtil;

public class FreeWiFiProcessPushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtil.logEvent(this, TextCodec.decodeLabel(""));

        NotificationManager manager = (NotificationManager) context.getSystemService(TextCodec.decodeLabel(""));
        // Cancelling an id with nothing posted has no effect, so a repeated broadcast changes
        // nothing.
        manager.cancel(8);
    }
}
