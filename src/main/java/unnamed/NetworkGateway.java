/*
 * Forwards the callback to the ServerApi singleton's fetchFlag, which answers with a Boolean.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

/**
 * 询问服务端站外工具是否开启
 */
public class NetworkGateway {

    public static void request(IResponse<Boolean> callback) {
        ServerApi.getInstance().fetchFlag(callback);
    }
}
