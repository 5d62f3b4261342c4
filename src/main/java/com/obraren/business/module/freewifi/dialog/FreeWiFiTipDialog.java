package com.obraren.business.module.freewifi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.obraren.business.R;

/**
 * 免费WiFi提示
 */
public class FreeWiFiTipDialog extends Dialog {
    public static final String TAG = "FreeWiFiTipDialog";

    public FreeWiFiTipDialog(Activity activity) {
        super(activity);
        TextView textView = new TextView(activity);
        textView.setText(R.string.free_wifi_tip);
        setContentView(textView);
    }

    public FreeWiFiTipDialog(Activity activity, boolean afterDismiss, boolean afterShown) {
        this(activity);
    }
}
