/*
 * Collects a method code, URL, headers and params through chained calls, and hands them to the
 * NetworkCore singleton wrapped in a RequestParams. get and post set the code to 1 or 2 along with
 * the URL. addParam and addHeader create their maps on first use, so both stay null if never
 * called. execute and executeAsync each build a new RequestParams from the current fields.
 */
package unnamed;

import com.obraren.tool.network.core.NetworkCore;
import com.obraren.tool.network.core.NetworkRequest;
import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

public class RequestBuilder2 implements RequestBuilder, NetRequest {


    private String url;
    /**
     * Stays 0 until get or post is called.
     */
    private int method;
    private HashMap<String, String> headers;
    private HashMap<String, Object> params;


    @Override
    public NetRequest get(String url) {
        setMethodAndUrl(1, url);
        return this;
    }

    @Override
    public NetRequest post(String url) {
        setMethodAndUrl(2, url);
        return this;
    }

    @Override
    public <T> RequestHandle execute(NetworkRequest listener, IResponse<T> response) {
        RequestParams params = new RequestParams(this.method, this.url, this.headers, this.params);
        return NetworkCore.getInstance().send(listener, params, response);
    }

    @Override
    public <T> RequestHandle executeAsync(IResponse<T> response) {
        RequestParams params = new RequestParams(this.method, this.url, this.headers, this.params);
        return NetworkCore.getInstance().sendAsync(params, response);
    }

    private void setMethodAndUrl(int method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public NetRequest addParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        // A repeated key replaces the earlier value.
        params.put(key, value);
        return this;
    }

    @Override
    public NetRequest addHeader(String header, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(header, value);
        return this;
    }
}
