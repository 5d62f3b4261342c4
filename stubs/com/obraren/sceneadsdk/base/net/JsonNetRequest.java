/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a Volley JSON request whose answer body is
 * handed to the listener as a JSONObject; HTTP errors and unparsable bodies reach the error listener.
 */
package com.obraren.sceneadsdk.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class JsonNetRequest extends JsonRequest<JSONObject> {

    public JsonNetRequest(String url, int method, JSONObject body, String tag,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                          boolean shouldCache) {
        super(method, url, body == null || method == Method.GET ? null : body.toString(), listener, errorListener);
        setTag(tag);
        setShouldCache(shouldCache);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(new JSONObject(text.isEmpty() ? "{}" : text),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
