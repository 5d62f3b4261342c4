/*
 * Converts a RequestParams description into a request and hands it, with the caller's callback, to
 * a NetworkRequest handler. sendAsync uses a new VolleyNetworkClient as that handler.
 */
package com.obraren.tool.network.core;

import com.android.volley.Request;
import com.obraren.tool.network.response.IResponse;

import java.util.Map;

import unnamed.RequestHandle;
import unnamed.RequestParams;
import unnamed.VolleyNetworkClient;

/**
 * 把 RequestParams 交给处理者发送
 */
public final class NetworkCore {

    private static final NetworkCore INSTANCE = new NetworkCore();

    private NetworkCore() {
    }

    public static NetworkCore getInstance() {
        return INSTANCE;
    }

    public <T> RequestHandle send(NetworkRequest handler, RequestParams params, IResponse<T> response) {
        unnamed.NetworkRequest request = new unnamed.NetworkRequest(
                params.method == 1 ? Request.Method.GET : Request.Method.POST, params.url);
        // A null params map sends the request with no extra fields.
        if (params.params != null) {
            for (Map.Entry<String, Object> entry : params.params.entrySet()) {
                request.put(entry.getKey(), entry.getValue());
            }
        }
        // the response goes on as it is: the handler reads its declared type to parse the answer
        handler.send(request, response);
        return new RequestHandle() {
        };
    }

    public <T> RequestHandle sendAsync(RequestParams params, IResponse<T> response) {
        return send(new VolleyNetworkClient(), params, response);
    }
}
