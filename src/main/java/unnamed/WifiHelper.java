package unnamed;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener;

/**
 * WiFi state receiver: it tells the state listener that WiFi was switched.
 */
public final class WifiHelper {

    static void notifySwitched(WifiStateListener listener) {
        listener.isSuccess(true);
    }
}
