/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), which no registry serves: its JSON request.
 * A builder collects url, method, JSON body and listeners; request()/execute() sends it through the
 * served Volley to the host of NetUrlUtils (a setting that points at this machine).
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetRequest {

    private static RequestQueue sQueue;

    protected final Context context;
    protected String url;
    protected int method;
    protected JSONObject jsonObject;
    protected JSONArray jsonArray;
    protected DefaultRetryPolicy retryPolicy;
    protected boolean shouldCache;
    protected Response.Listener<JSONObject> responseListener;
    protected Response.ErrorListener errorListener;

    protected NetRequest(RequestBuilder builder) {
        this.context = builder.context.getApplicationContext();
        this.url = builder.url;
        this.method = builder.method;
        this.jsonObject = builder.jsonObject;
        this.jsonArray = builder.jsonArray;
        this.retryPolicy = builder.retryPolicy;
        this.responseListener = builder.responseListener;
        this.errorListener = builder.errorListener;
    }

    public static RequestBuilder requestBuilder(Context context) {
        return new RequestBuilder(context);
    }

    public static RequestBuilder builder(Context context) {
        return new RequestBuilder(context);
    }

    public static RequestBuilder newBuilder(Context context) {
        return new RequestBuilder(context);
    }

    static synchronized RequestQueue queue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    /** The body sent: the JSON object, else the JSON array under "data", else an empty object. */
    protected JSONObject transformJson() {
        if (jsonObject != null) {
            return jsonObject;
        }
        JSONObject body = new JSONObject();
        if (jsonArray != null) {
            try {
                body.put("data", jsonArray);
            } catch (Exception ignored) {
            }
        }
        return body;
    }

    protected Request<?> createRequest(String tag, JSONObject body) {
        Request<JSONObject> request = new JsonNetRequest(url, method, body, tag, responseListener, errorListener, shouldCache);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public void request() {
        queue(context).add(createRequest(url, transformJson()));
    }

    public void execute() {
        request();
    }

    public static class RequestBuilder {
        private final Context context;
        private String url;
        private int method = Request.Method.POST;
        private JSONObject jsonObject;
        private JSONArray jsonArray;
        private DefaultRetryPolicy retryPolicy;
        private Response.Listener<JSONObject> responseListener;
        private Response.ErrorListener errorListener;

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setUrl(String url) {
            return url(url);
        }

        public RequestBuilder method(int method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setMethod(int method) {
            return method(method);
        }

        public RequestBuilder json(JSONObject json) {
            this.jsonObject = json;
            return this;
        }

        public RequestBuilder setJsonObject(JSONObject json) {
            return json(json);
        }

        public RequestBuilder params(JSONObject json) {
            return json(json);
        }

        public RequestBuilder jsonBody(JSONObject json) {
            return json(json);
        }

        public RequestBuilder requestData(JSONObject json) {
            return json(json);
        }

        public RequestBuilder setJsonArray(JSONArray array) {
            this.jsonArray = array;
            return this;
        }

        public RequestBuilder setTimeout(int timeoutMs) {
            this.retryPolicy = new DefaultRetryPolicy(timeoutMs, 0, 1f);
            return this;
        }

        public RequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public RequestBuilder retryCount(int count) {
            this.retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, count, 1f);
            return this;
        }

        public RequestBuilder success(Response.Listener<JSONObject> listener) {
            this.responseListener = listener;
            return this;
        }

        public RequestBuilder responseListener(Response.Listener<JSONObject> listener) {
            return success(listener);
        }

        public RequestBuilder fail(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public RequestBuilder error(Response.ErrorListener listener) {
            return fail(listener);
        }

        public RequestBuilder errorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public RequestBuilder setErrorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public NetRequest build() {
            return new NetRequest(this);
        }

        public NetRequest buildRequest() {
            return build();
        }

        public NetRequest create() {
            return build();
        }
    }
}
