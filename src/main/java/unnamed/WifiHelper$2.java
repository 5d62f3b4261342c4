package unnamed;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.u158a;

/**
 * The WiFi state receiver of WifiHelper: it tells the state listener that WiFi was switched.
 */
public final class WifiHelper$2 {

    static void access$4600(u158a listener) {
        listener.isSuccess(true);
    }
}
