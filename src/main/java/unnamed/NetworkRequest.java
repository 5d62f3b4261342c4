/*
 * Holds the HTTP method code, URL and parameters of one request. put and addParam both fill the
 * same map and return this for chaining. Sending goes through VolleyNetworkClient.send.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个待发送的请求：方法、地址和参数，由{@link VolleyNetworkClient}发送
 */
public class NetworkRequest {
    private final int method;
    private final String url;
    /**
     * LinkedHashMap keeps parameters in insertion order. Putting a key again replaces its value
     * but keeps its place.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public NetworkRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public NetworkRequest put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public NetworkRequest addParam(String key, Object value) {
        return put(key, value);
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        // Returns the live map, so changes made through it reach the request.
        return params;
    }

    public <T> void execute(VolleyNetworkClient client, IResponse<T> response) {
        client.send(this, response);
    }

    /**
     * Each enqueue builds a fresh client.
     */
    public <T> void enqueue(IResponse<T> response) {
        execute(new VolleyNetworkClient(), response);
    }
}
