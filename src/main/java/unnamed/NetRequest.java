/*
 * A request contract: addParam and addHeader return the request for chaining, and execute or
 * executeAsync send it and return a RequestHandle.
 */
package unnamed;

import com.obraren.tool.network.core.NetworkRequest;
import com.obraren.tool.network.response.IResponse;

/**
 * 待发送的请求：参数、请求头与发送
 */
public interface NetRequest {

    NetRequest addParam(String key, Object value);

    NetRequest addHeader(String header, String value);

    <T> RequestHandle execute(NetworkRequest listener, IResponse<T> response);

    <T> RequestHandle executeAsync(IResponse<T> response);
}
