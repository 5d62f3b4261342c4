/*
 * Broadcast receiver that, on each broadcast, passes the event to the analytics auto-track helper,
 * then records a tracking event and sets a boolean preference to true.
 */
package com.obraren.tool.desktop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.tool.statistics.StatisticsTracker;
import com.obraren.tool.utils.PreferenceHelper;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Failures from tracking or the preference write are caught and printed, so onReceive
        // always returns normally.
        try {
            StatisticsTracker.trackCrashEvent(TextCodec.decodeLabel(""), "");
            PreferenceHelper.putBoolean(TextCodec.decodeLabel(""), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
