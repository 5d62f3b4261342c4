/*
 * Builds a Volley JSON request through NetRequest's builder and routes its outcome through verbose
 * logging to the caller's listeners. createRequest wraps the body in a JsonNetRequest, applies the
 * caller's retry policy or a 30-second, no-retry default, and logs the request. On success,
 * logSuccess logs and then calls responseListener. That listener first hands the JSON captured by
 * transformJson to the json listener, then the network response to the success listener. On
 * failure, logError logs and forwards to errorListener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.net.JsonNetRequest;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JsonObjectRequest请求返回 网络请求对象
 *
 */
public final class SceneJsonRequest extends NetRequest {
    
    /**
     * Keeps the two JSON listeners itself and forwards every other setting to the NetRequest
     * builder, which the constructor hands to the superclass.
     */
    public static class Builder {
        
        private final NetRequest.RequestBuilder requestBuilder;
        
        public Builder(Context context) {
            this.requestBuilder = NetRequest.requestBuilder(context);
        }
        
        /**
         * Package-private, so only code in this package can attach the listener that receives the
         * transformJson output.
         */
        Builder setJsonListener(Response.Listener<JSONObject> jsonListener) {
            this.jsonListener = jsonListener;
            return this;
        }
        
        private Response.Listener<JSONObject> jsonListener;
        
        public Builder setUrl(String url) {
            this.requestBuilder.setUrl(url);
            return this;
        }
        
        private Response.Listener<JSONObject> responseListener;
        
        public SceneJsonRequest build() {
            return new SceneJsonRequest(this);
        }
        
        public Builder setJsonArray(JSONArray jsonArray) {
            this.requestBuilder.setJsonArray(jsonArray);
            return this;
        }
        
        
        public Builder setJsonObject(JSONObject jsonObject) {
            this.requestBuilder.setJsonObject(jsonObject);
            return this;
        }
        
        public Builder setMethod(int method) {
            this.requestBuilder.setMethod(method);
            return this;
        }
        
        
        public Builder setTimeout(int timeout) {
            this.requestBuilder.setTimeout(timeout);
            return this;
        }
        
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.requestBuilder.setRetryPolicy(retryPolicy);
            return this;
        }
        
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.requestBuilder.setErrorListener(errorListener);
            return this;
        }
        
        /**
         * Stored here rather than on the NetRequest builder; the constructor wraps it so that it
         * runs after the json listener.
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            this.responseListener = responseListener;
            return this;
        }
    }
    
    /**
     * Written by transformJson and read when a response arrives. The json listener receives null
     * if transformJson has not run by then.
     */
    private JSONObject responseJson;
    
    /**
     * The default socket timeout in milliseconds
     */
    private static final int DEFAULT_TIMEOUT_MS = 30000;
    
    /**
     * The default number of retries
     */
    private static final int DEFAULT_MAX_RETRIES = 0;
    
    
    private final Response.Listener<JSONObject> successListener;
    
    private final Response.Listener<JSONObject> jsonListener;
    
    /**
     * Assigns the inherited responseListener a wrapper that calls the two builder listeners in a
     * fixed order. A listener left null at build time is skipped.
     */
    protected SceneJsonRequest(Builder builder) {
        super(builder.requestBuilder);
        this.successListener = builder.responseListener;
        this.jsonListener = builder.jsonListener;
        this.responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (jsonListener != null) {
                    // Passes the JSON cached by transformJson, not the network response argument
                    // that the success listener gets.
                    jsonListener.onResponse(responseJson);
                }
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            }
        };
        
    }
    
    /**
     * Logs the URL, method, object body, tag and response as verbose lines, then forwards the
     * response to responseListener. The tag is the url parameter given to createRequest.
     */
    private void logSuccess(String tag, JSONObject response) {
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")  + url);
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")  + method);
        LogUtils.logv(TextCodec.decodeLabel(""),
                TextCodec.decodeLabel("") + (jsonObject != null ? jsonObject.toString() : ""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + tag);
        LogUtils.logv(TextCodec.decodeLabel(""),
                TextCodec.decodeLabel("") + (response != null ? response.toString() : ""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }
    
    /**
     * Uses the same log layout as logSuccess but ends with the error message, then forwards the
     * error to the inherited errorListener when one is set.
     */
    private void logError(String tag, VolleyError error) {
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")  + url);
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")  + method);
        LogUtils.logv(TextCodec.decodeLabel(""),
                TextCodec.decodeLabel("") + (jsonObject != null ? jsonObject.toString() : ""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + tag);
        LogUtils.logv(TextCodec.decodeLabel(""),
                TextCodec.decodeLabel("") + (error != null ? error.getMessage() : ""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
    
    /**
     * Caches the superclass result so that the response wrapper can later hand it to the json
     * listener.
     */
    @Override
    protected JSONObject transformJson() {
        responseJson = super.transformJson();
        return responseJson;
    }
    
    @Override
    protected Request<?> createRequest(String url, JSONObject jsonObject) {
        
        // Two URLs reach JsonNetRequest: the stored field this.url and the url parameter, which
        // also serves as the log tag in both callbacks.
        Request<JSONObject> request = new JsonNetRequest(
                this.url, this.method, jsonObject, url,
                response -> {
                    logSuccess(url, response);
                }, error -> {
            logError(url, error);
        }, shouldCache);
        // A caller-supplied policy takes precedence. Otherwise the timeout is 30000 ms with 0
        // retries and a backoff multiplier of 1, so a failed request is tried only once.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, 1f));
        }
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")  + this.url);
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")  + method);
        // Logs the stored array body when one is set, otherwise the stored object body or an empty
        // string.
        if (jsonArray != null) {
            LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")
                    + jsonArray.toString());
        } else {
            LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")
                    + (this.jsonObject != null ? this.jsonObject.toString() : ""));
        }
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + url);
        LogUtils.logv(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        return request;
    }
    
}
