/*
 * Shows the free Wi-Fi tip dialog on an activity and reports each display to SensorsData
 * analytics. Callers reach it through a lazily created shared instance. The two event methods each
 * pick a dialog variant by its two boolean flags and then inform FreeVideoShowManager, while
 * showTipDialog uses the default variant and informs no one. Every display path first checks that
 * the weakly held activity is still present and not destroyed, and the analytics event is sent
 * only when a dialog was actually shown.
 */
package com.obraren.business.module.freewifi;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.TextCodec;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.toolutil.log.LogUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeWiFiHelper {

    public static final String TIP_KEY = TextCodec.decodeLabel("");

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static FreeWiFiHelper instance;

    /**
     * Uses flags true, false and is reached from the dismissed event; it does nothing when the
     * reference, its activity or the activity's live state fails the check.
     */
    private void showTipDialogTrueFalse(WeakReference<Activity> activity) {
        if (activity != null && activity.get() != null && !activity.get().isDestroyed()) {
            FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activity.get(), true, false);
            dialog.show();

            trackTipShown();
        }
    }

    private void showDefaultTipDialog(WeakReference<Activity> activity) {
        if (activity != null && activity.get() != null && !activity.get().isDestroyed()) {
            FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activity.get());
            dialog.show();

            trackTipShown();
        }
    }

    /**
     * Uses flags false, true and is reached from the shown event; it has the same guard as the
     * other variants.
     */
    private void showTipDialogFalseTrue(WeakReference<Activity> activity) {
        if (activity != null && activity.get() != null && !activity.get().isDestroyed()) {
            FreeWiFiTipDialog dialog = new FreeWiFiTipDialog(activity.get(), false, true);
            dialog.show();

            trackTipShown();
        }
    }

    public static FreeWiFiHelper getInstance() {
        if (instance == null) {
            instance = new FreeWiFiHelper();
        }
        return instance;
    }

    /**
     * Sends one event carrying a single property; if put throws a JSONException, the trace is
     * printed and the event is dropped.
     */
    private void trackTipShown() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            SensorsDataAPI.sharedInstance().track(TextCodec.decodeLabel(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提示dialog
     */
    public void onFreeWiFiTipShown(WeakReference<Activity> activity) {
        LogUtil.logInfo(FreeWiFiTipDialog.TAG, TextCodec.decodeLabel(""));
        showTipDialogFalseTrue(activity);

        // The manager is told about the tip even when the dialog was skipped because the activity
        // was gone or destroyed.
        FreeVideoShowManager.getInstance().onTipShown();
    }

    /**
     * 显示提示dialog
     */
    public void showTipDialog(Activity activity) {
        // Wraps the strong reference so the shared guarded path can be reused; this route does not
        // notify FreeVideoShowManager.
        showDefaultTipDialog(new WeakReference<>(activity));
    }

    /**
     * 显示提示dialog
     */
    public void onFreeWiFiTipDismissed(WeakReference<Activity> activity) {
        LogUtil.logInfo(FreeWiFiTipDialog.TAG, TextCodec.decodeLabel(""));
        // The manager's dismissed callback below runs whether or not this second dialog could be
        // shown.
        showTipDialogTrueFalse(activity);

        FreeVideoShowManager.getInstance().onTipDismissed();
    }
}
