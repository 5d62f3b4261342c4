/*
 * Sends small reports to one backend function whose URL is built from the base URL, a decoded
 * function name and a decoded version. Every method builds a JSON body and sends it with method
 * code 1. Exceptions thrown while building or sending are caught and printed, so no callback runs
 * when that happens. Three methods go through BaseRequest's requestBuilder.
 * requestWithUserAgentAndLog uses NetRequest directly with the stored context and logs the URL
 * first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.net.BaseRequest;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class UserAgentReporter extends BaseRequest {

    public UserAgentReporter(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Used by getUrl as the function segment, so all four requests share it.
        return TextCodec.decodeLabel("");
    }

    @Override
    protected String getUrl(String version) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getBaseUrl(), getFunName(), version);
    }

    public void reportCode(int code) {
        String url = getUrl(TextCodec.decodeLabel(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(TextCodec.decodeLabel(""), code);
            // The success and error handlers only write debug logs; the caller gets no result.
            requestBuilder()
                    .url(url)
                    .params(jsonObject)
                    .success(response -> LogUtils.logd(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")))
                    .error(error -> LogUtils.logd(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + error.getMessage()))
                    .method(1)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void requestWithUserAgent(com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        String url = getUrl(TextCodec.decodeLabel(""));
        try {
            JSONObject jsonObject = new JSONObject();
            String webUa = Machine.getUserAgentWeb();
            String httpUa = Machine.getUserAgentHttp();
            // Each user agent is added only when non-empty, so the body may have one, both or
            // neither field.
            if (!TextUtils.isEmpty(webUa)) {
                // The one-argument URLEncoder.encode uses the platform default charset.
                jsonObject.put(TextCodec.decodeLabel(""), URLEncoder.encode(webUa));
            }
            if (!TextUtils.isEmpty(httpUa)) {
                jsonObject.put(TextCodec.decodeLabel(""), URLEncoder.encode(httpUa));
            }
            
            requestBuilder()
                    .url(url)
                    .params(jsonObject)
                    .success(listener)
                    .error(errorListener)
                    .method(1)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void requestWithUserAgentAndLog(com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        String url = getUrl(TextCodec.decodeLabel(""));
        // Logs the full URL at info level before the request is built.
        Log.i(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + url);
        
        try {
            JSONObject jsonObject = new JSONObject();
            String webUa = Machine.getUserAgentWeb();
            String httpUa = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(webUa)) {
                jsonObject.put(TextCodec.decodeLabel(""), URLEncoder.encode(webUa));
            }
            if (!TextUtils.isEmpty(httpUa)) {
                jsonObject.put(TextCodec.decodeLabel(""), URLEncoder.encode(httpUa));
            }
            
            ((NetRequest) NetRequest.builder(mContext)
                    .url(url)
                    .params(jsonObject)
                    .success(listener)
                    .error(errorListener)
                    .method(1)
                    .create()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void reportCodeAndMessage(int code, String message) {
        String url = getUrl(TextCodec.decodeLabel(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(TextCodec.decodeLabel(""), code);
            // A null message is passed straight to put; JSONObject.put removes the key for a null
            // value rather than storing it.
            jsonObject.put(TextCodec.decodeLabel(""), message);
            requestBuilder()
                    .url(url)
                    .params(jsonObject)
                    .success(response -> LogUtils.logd(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + code + TextCodec.decodeLabel("") + message + TextCodec.decodeLabel("")))
                    .error(error -> LogUtils.logd(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + error.getMessage()))
                    .method(1)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
