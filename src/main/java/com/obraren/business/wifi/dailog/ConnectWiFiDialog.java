/*
 * onCreate shows the given layout or the default one, fills in the SSID and any known password,
 * and hides the password field for open networks. Either button closes the dialog. The connect
 * button first builds a WifiConfiguration from the capabilities text and the typed password, adds
 * it through WifiManager and, if that works, enables it.
 */
package com.obraren.business.wifi.dailog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obraren.business.R;

/**
 * Dialog that connects to one WiFi network: it shows the SSID, asks for the password when the network
 * is secured and none is known, and hands the network to the WifiManager.
 */
public class ConnectWiFiDialog extends Dialog implements View.OnClickListener {

    private final String capabilities;
    private final String ssid;
    private final String password;
    @LayoutRes
    private final int layoutId;
    private EditText passwordEdit;

    public ConnectWiFiDialog(@NonNull Context context, String capabilities, String ssid, String password, @LayoutRes int layoutId) {
        super(context);
        this.capabilities = capabilities;
        this.ssid = ssid;
        this.password = password;
        // Ids of 0 or below fall back to the default layout, so callers can pass 0 to get it.
        this.layoutId = layoutId > 0 ? layoutId : R.layout.dialog_connect_wifi;
    }

    public ConnectWiFiDialog(@NonNull Context context, String capabilities, String ssid, @LayoutRes int layoutId) {
        this(context, capabilities, ssid, null, layoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        TextView ssidText = findViewById(R.id.wifi_dialog_ssid);
        ssidText.setText(ssid);
        passwordEdit = findViewById(R.id.wifi_dialog_password);
        passwordEdit.setText(password);
        passwordEdit.setVisibility(isOpen() ? View.GONE : View.VISIBLE);
        findViewById(R.id.wifi_dialog_connect).setOnClickListener(this);
        findViewById(R.id.wifi_dialog_cancel).setOnClickListener(this);
    }

    private boolean isOpen() {
        // A network is open when there is no capabilities text, or when the text names none of
        // WEP, PSK or EAP. For example, "[WPA2-PSK-CCMP][ESS]" is secured and "[ESS]" is open.
        return capabilities == null || !(capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wifi_dialog_connect) {
            connect(passwordEdit.getText().toString());
        }
        dismiss();
    }

    private void connect(String key) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects a text SSID inside double quotes, so Home becomes "Home".
        config.SSID = "\"" + ssid + "\"";
        // An empty typed password also gives a configuration with no key, even for a secured
        // network.
        if (isOpen() || TextUtils.isEmpty(key)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (capabilities.contains("WEP")) {
            // Keys of exactly 10, 26 or 58 hex digits go in raw as hex. Anything else is quoted as
            // text, so abcde becomes "abcde".
            config.wepKeys[0] = key.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}") ? key : "\"" + key + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + key + "\"";
        }
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int networkId = wifiManager.addNetwork(config);
        // addNetwork returns -1 when it fails. In that case nothing is enabled, and the dialog
        // still closes with no message.
        if (networkId != -1) {
            // Passing true also makes the system disable other networks so that this one is tried.
            wifiManager.enableNetwork(networkId, true);
        }
    }
}
