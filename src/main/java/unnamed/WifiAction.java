/*
 * Contracts for a Wi-Fi helper: WifiManagerApi is the entry point, and its scan and connect calls
 * return builders that take a timeout and a callback and yield a WifiAction, which exposes only
 * start. Scanning by description and channel is marked as needing API 21. Besides these chains the
 * manager turns Wi-Fi on and off, stops scans, disconnects, removes a saved network, takes state
 * listeners and checks whether a given SSID is connected.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public interface WifiAction {
    void start();

    /**
     * Returned by startScanWith; setTimeout returns the builder so it chains, and withCallback
     * returns the WifiAction that ends the chain.
     */
    interface ScanBuilder {
        @NonNull
        ScanBuilder setTimeout(long timeout);

        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        WifiAction withCallback(@Nullable PluginEvent scanCallback);

    }

    /**
     * Returned by the three connect methods; setTimeout chains, and withCallback takes a success
     * listener and ends the chain.
     */
    interface ConnectBuilder {
        @NonNull
        WifiAction withCallback(@Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectSuccessListener connectionSuccessListener);

        @NonNull
        ConnectBuilder setTimeout(long timeout);
    }

    interface WifiManagerApi {
        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        ScanBuilder startScanWith(@NonNull String description, @NonNull String channel);

        void disableWifi();

        void enableWifi();

        void stopScan();

        /**
         * Deprecated; disconnect below takes only the error listener, with no SSID.
         */
        @Deprecated
        void disconnectFrom(@NonNull String ssid, @NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiDisconnect.DisconnectErrorListener disconnectionErrorListener);

        void disconnect(@NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiDisconnect.DisconnectErrorListener disconnectionErrorListener);

        boolean isWifiEnabled();

        /**
         * Returns a WifiAction at once, with the results listener passed up front instead of
         * through a builder.
         */
        @NonNull
        WifiAction scan(@Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan.ScanResultListener scanResultsListener);

        void removeNetwork(@NonNull String wifiSsid, @NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiRemove.RemoveNetworkCallback onRemoveCallback);

        void addStateListener(com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateCallback stateCallback);

        /**
         * connectWithPassword and connectOpen take a key string besides the SSID, while connect
         * takes an error listener instead.
         */
        @NonNull
        ConnectBuilder connectWithPassword(@NonNull String ssid, @NonNull String password, @NonNull String key);

        boolean isConnected(@NonNull String ssid);

        @NonNull
        ConnectBuilder connectOpen(@NonNull String ssid, @NonNull String key);

        @NonNull
        ConnectBuilder connect(@NonNull String ssid, @Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectErrorListener connectionErrorListener);
    }

}
