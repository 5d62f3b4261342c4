/*
 * Base for a page that shows WiFi status: subclasses supply the header views and draw each state,
 * and this class works out the state and the scanned network list. While the page is resumed, a
 * broadcast receiver listens for WiFi, network, scan and connectivity changes and calls refresh on
 * each. The receiver is registered in onResume and unregistered in onPause, so the two must stay
 * paired. refresh classifies the network through readState and passes the state to both abstract
 * hooks. It then passes a deduplicated scan list to showWiFiInfo, but only when WiFi is on and the
 * state is either linked or unlinked.
 */
package com.obraren.business.fakepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.state.IWiFiState;
import com.tools.base.fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ProgressHelper;
import unnamed.WiFiItem;

/**
 * Base of the WiFi home: reads the network state and the scanned networks whenever they change
 * while the page is shown, and hands them to the page.
 */
public abstract class AbstractFirstFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {

    /**
     * Each matching broadcast triggers a full re-read of the state and the list, whichever action
     * arrived.
     */
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    protected List<WiFiItem> wifiList = new ArrayList<>();

    protected abstract TextView getTopAppName();

    protected abstract View getTopEmptySpace();

    protected abstract void refreshWiFiState(IWiFiState iWiFiState);

    protected abstract void showErrorBottom(IWiFiState iWiFiState);

    /**
     * The default replaces wifiList with the new list rather than merging into it. An override
     * that still relies on wifiList must call super.
     */
    protected void showWiFiInfo(List<WiFiItem> list) {
        wifiList = list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        // The header shows the app's own label.
        getTopAppName().setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        // getIdentifier returns 0 when the platform has no such dimension. Otherwise the empty top
        // view takes the status bar's height, so the content starts below the status bar.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            getTopEmptySpace().getLayoutParams().height = getResources().getDimensionPixelSize(statusBarId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        requireContext().registerReceiver(wifiReceiver, filter);
        // startScan asks for fresh results, which arrive later as SCAN_RESULTS_AVAILABLE_ACTION
        // and refresh again. The direct refresh shows the current state without waiting for them.
        getWifiManager().startScan();
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must match the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        requireContext().unregisterReceiver(wifiReceiver);
    }

    private WifiManager getWifiManager() {
        return (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    protected void refresh() {
        IWiFiState state = readState();
        refreshWiFiState(state);
        showErrorBottom(state);
        // The list is read only for the two open-WiFi states; other states leave the last list in
        // place.
        if (state == IWiFiState.OPEN_WIFI_WITH_LINK || state == IWiFiState.OPEN_WIFI_WITHOUT_LINK) {
            showWiFiInfo(readWiFiList(state == IWiFiState.OPEN_WIFI_WITH_LINK));
        }
    }

    /**
     * The checks run in a fixed order, and the first match wins. Example: with WiFi enabled but
     * mobile data as the active connection, the result is MOBILE_NETWORK. The location check is
     * reached only when nothing is connected and WiFi is on.
     */
    protected IWiFiState readState() {
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        WifiManager wifiManager = getWifiManager();
        if (active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI) {
            // A connected WiFi network whose connection info is null is reported as the no-info
            // state instead of linked.
            return wifiManager.getConnectionInfo() == null
                    ? IWiFiState.OPEN_WIFI_WITHOUT_WIFI_INFO : IWiFiState.OPEN_WIFI_WITH_LINK;
        }
        if (active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_MOBILE) {
            return IWiFiState.MOBILE_NETWORK;
        }
        if (!wifiManager.isWifiEnabled()) {
            return IWiFiState.NO_OPEN_WIFI;
        }
        if (!PermissionHelper.hasPermission()) {
            return IWiFiState.OPEN_WIFI_WITHOUT_LOCATION;
        }
        return IWiFiState.OPEN_WIFI_WITHOUT_LINK;
    }

    private List<WiFiItem> readWiFiList(boolean linked) {
        // The connected SSID is looked up only when linked, so no entry can be marked connected
        // otherwise.
        String connectedSsid = linked ? ProgressHelper.getSsid(requireContext()) : "";
        List<WiFiItem> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        List<ScanResult> results = getWifiManager().getScanResults();
        // A null scan result gives an empty list.
        if (results == null) {
            return list;
        }
        for (ScanResult result : results) {
            // Blank SSIDs are dropped. seen.add returns false on a repeat, so only the first scan
            // entry for each SSID is kept.
            if (TextUtils.isEmpty(result.SSID) || !seen.add(result.SSID)) {
                continue;
            }
            boolean connected = result.SSID.equals(connectedSsid);
            WiFiItem item = new WiFiItem(new WiFiItem.ScanInfo(result.SSID, result.capabilities, connected), null);
            // The connected network moves to the top, and the others keep their scan order.
            // Example: scans A, B (connected), A give [B, A].
            if (connected) {
                list.add(0, item);
            } else {
                list.add(item);
            }
        }
        return list;
    }
}
