/*
 * Maps a NetworkInfo.State to true only for CONNECTED; every other state, and null, gives false.
 */
package unnamed;

import android.net.NetworkInfo;

/**
 * 网络状态转换：NetworkInfo.State 是否为已连接（NetworkStateFunction 调用）
 */
final class NetworkStateConverter {

    private NetworkStateConverter() {
    }

    static Boolean isConnected(NetworkInfo.State state) {
        return state == NetworkInfo.State.CONNECTED;
    }
}
