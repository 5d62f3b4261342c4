/*
 * Maps the current network type reported by NetworkUtils to a text label, with one label per
 * listed type and a fallback for any other value. NetworkUtils reads connectivity on its own, and
 * the context argument is not used.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.app.TextCodec;

public class NetworkTypeHelper {

    public static String getNetworkName(Context context){
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType){
            case NETWORK_WIFI:return TextCodec.decodeLabel("");
            case NETWORK_4G:return TextCodec.decodeLabel("");
            case NETWORK_3G:return TextCodec.decodeLabel("");
            case NETWORK_2G:return TextCodec.decodeLabel("");
            case NETWORK_ETHERNET:return TextCodec.decodeLabel("");
            case NETWORK_NO:return TextCodec.decodeLabel("");
            case NETWORK_UNKNOWN:return TextCodec.decodeLabel("");
            default:return TextCodec.decodeLabel("");
        }
    }

}
