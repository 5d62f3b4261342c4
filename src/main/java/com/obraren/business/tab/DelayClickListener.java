/*
 * Wraps click handling so onDelayClick runs only when a click is not a repeat on the same view
 * within one second; the analytics tracking call runs on every click either way.
 */
package com.obraren.business.tab;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 忽略同一个View在1秒内的重复点击
 */
public abstract class DelayClickListener implements View.OnClickListener {
    private View lastView;
    private static final long DELAY_MILLIS = 1000L;
    private long lastClickTime;

    private boolean isRepeatClick(View view){
        if (lastView != view){
            lastView = view;
            lastClickTime = System.currentTimeMillis();
            return false;
        }

        long current = System.currentTimeMillis();
        long interval = current - lastClickTime;
        // A negative interval, as when the clock is set back, counts as a new click. A dropped
        // click keeps lastClickTime, so clicks at 0, 600 and 1200 ms pass, drop, then pass.
        if (interval >= 0 && interval <= DELAY_MILLIS){
            return true;
        }
        lastClickTime = current;
        return false;
    }
    public abstract void onDelayClick(View view);

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!isRepeatClick(view)){
            onDelayClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
