package unnamed;

import android.net.NetworkInfo;

/**
 * 网络状态转换：NetworkInfo.State 是否为已连接（NetworkStateFunction 调用其访问方法）
 */
final class NetworkStateConverter {

    private NetworkStateConverter() {
    }

    private static Boolean isConnected(NetworkInfo.State state) {
        return state == NetworkInfo.State.CONNECTED;
    }

    static Boolean access$4900(NetworkInfo.State state) {
        return isConnected(state);
    }
}
