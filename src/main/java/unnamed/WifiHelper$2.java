package unnamed;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener;

/**
 * The WiFi state receiver of WifiHelper: it tells the state listener that WiFi was switched.
 */
public final class WifiHelper$2 {

    static void access$4600(WifiStateListener listener) {
        listener.isSuccess(true);
    }
}
