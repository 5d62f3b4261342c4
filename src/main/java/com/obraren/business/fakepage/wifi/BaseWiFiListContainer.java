/*
 * Custom FrameLayout that inflates a WiFi list and an error panel and switches between them.
 * showError picks the message and the settings screen for a state. The button's click listener
 * reads settingsAction only when it is clicked, so it opens whatever the latest showError chose.
 * setWifiList feeds the adapter, and showContent reveals the list.
 */
package com.obraren.business.fakepage.wifi;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.business.R;
import com.obraren.business.fakepage.wifi.adapter.WiFiInfoAdapter;
import com.obraren.business.wifi.state.IWiFiState;

import java.util.List;

import unnamed.WiFiItem;

/**
 * WiFi list of the WiFi home, or in its place an error panel for a state without a list, whose button
 * opens the settings page that fixes the state.
 */
public class BaseWiFiListContainer extends FrameLayout {

    private final RecyclerView listView;
    private final View errorPanel;
    private final TextView errorText;
    private final TextView errorButton;
    private final WiFiInfoAdapter adapter;
    /**
     * Stays on WiFi settings until showError selects another screen.
     */
    private String settingsAction = Settings.ACTION_WIFI_SETTINGS;

    public BaseWiFiListContainer(@NonNull Context context) {
        this(context, null);
    }

    public BaseWiFiListContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this layout, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_base_wifi_list_container, this, true);
        listView = findViewById(R.id.wifi_list_rv);
        errorPanel = findViewById(R.id.wifi_error_panel);
        errorText = findViewById(R.id.wifi_error_tv);
        errorButton = findViewById(R.id.wifi_error_btn);
        adapter = new WiFiInfoAdapter(R.layout.item_wifi_info, R.layout.dialog_connect_wifi);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when the view's context is
        // not an activity.
        errorButton.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(settingsAction).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    public void showContent() {
        errorPanel.setVisibility(GONE);
        listView.setVisibility(VISIBLE);
    }

    /**
     * Hides only the panel and leaves the list's visibility unchanged, unlike showContent.
     */
    public void hideError() {
        errorPanel.setVisibility(GONE);
    }

    /**
     * Any state other than the two named gets the generic no-info text and WiFi settings; for
     * example, MOBILE_NETWORK gives wifi_error_no_info and ACTION_WIFI_SETTINGS. settingsAction is
     * reset first, so a location action from an earlier call does not carry over.
     */
    public void showError(IWiFiState state) {
        int textId = R.string.wifi_error_no_info;
        settingsAction = Settings.ACTION_WIFI_SETTINGS;
        if (state == IWiFiState.NO_OPEN_WIFI) {
            textId = R.string.wifi_error_closed;
        } else if (state == IWiFiState.OPEN_WIFI_WITHOUT_LOCATION) {
            textId = R.string.wifi_error_location;
            settingsAction = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        }
        errorText.setText(textId);
        listView.setVisibility(GONE);
        errorPanel.setVisibility(VISIBLE);
    }

    public void setButtonBackground(@DrawableRes int resId) {
        errorButton.setBackgroundResource(resId);
    }

    public void setWifiList(List<WiFiItem> list) {
        adapter.refresh(list);
    }
}
