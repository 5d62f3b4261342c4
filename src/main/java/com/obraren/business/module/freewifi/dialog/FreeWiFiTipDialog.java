/*
 * Dialog whose content is a single TextView holding the tip string. The three-argument constructor
 * ignores its flags and builds the same dialog. getRandomWiFiSSID is a static helper that reads
 * the latest scan results through the application context.
 */
package com.obraren.business.module.freewifi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.obraren.business.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AppHelper;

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

    /**
     * SSID of one of the scanned networks, picked at random, or "" when none was scanned.
     */
    public static String getRandomWiFiSSID() {
        WifiManager wifiManager = (WifiManager) AppHelper.getAppContext().getSystemService(Context.WIFI_SERVICE);
        List<String> ssids = new ArrayList<>();
        List<ScanResult> results = wifiManager.getScanResults();
        // A null result list counts as no scan; the null check sits in the loop condition, so the
        // loop just doesn't run.
        for (int i = 0; results != null && i < results.size(); i++) {
            ScanResult result = results.get(i);
            if (!TextUtils.isEmpty(result.SSID)) {
                ssids.add(result.SSID);
            }
        }
        // Duplicates are kept, so an SSID that appears twice in the scan is twice as likely to be
        // picked. Example: scans X, blank, Y give the candidates [X, Y], each picked with chance
        // one half.
        return ssids.isEmpty() ? "" : ssids.get(new Random().nextInt(ssids.size()));
    }
}
