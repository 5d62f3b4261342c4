/*
 * Sends a report to the primary host as a JSON POST and hands the parsed answer to a NetCallback.
 * getInstance returns one lazily built client, created through the holder class with the SDK's
 * application context. submitReport packs the priority and one combined text entry into a
 * ReportBody, serialises it with fastjson, wraps it in a JSONObject and runs a CustomNetRequest.
 * The success listener parses one field of the response into ApiResponse, and both listeners
 * report back through the callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.CustomNetRequest;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.NetUrlHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ApiClient extends BaseNetController {

    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder is loaded only when getInstance first touches it, so JVM class initialisation
     * yields a single instance without explicit locking.
     */
    private static class SingletonHolder {
        private static final ApiClient instance = new ApiClient();
    }

    private ApiClient() {
        super(SceneAdSdk.getApplication());
    }

    @Override
    protected String getFunName() {
        return null;
    }

    public final void submitReport(String priority, String message, String extra, final NetCallback<ApiResponse> callback) {
        ReportBody reportEntity = new ReportBody();
        reportEntity.type = priority;
        reportEntity.entries = new ArrayList<>();
        // The single entry joins the product id, the message and the extra into one string, with
        // decoded separator labels between them.
        reportEntity.entries.add(TextCodec.decodeLabel("") + SceneAdSdk.getPrdid() + TextCodec.decodeLabel("") + message + TextCodec.decodeLabel("") + extra );

        final String url = NetUrlHelper.getUrl(NetUrlHelper.getPrimaryHost(), TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        // Any exception thrown while building or executing the request, including a JSON
        // conversion error, is caught below and dropped; the callback is not called in that case.
        try {
            JSONObject jsonObj = new JSONObject(JSON.toJSONString(reportEntity));
            ((CustomNetRequest) CustomNetRequest.builder(mContext)
                    .url(url)
                    .json(jsonObj)
                    .method(Request.Method.POST)
                    .success(new Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // If parsing yields null, the callback gets onFail instead of a null
                            // success.
                            ApiResponse wrapper = JSON.parseObject(response.optString(TextCodec.decodeLabel("")), ApiResponse.class);
                            if (wrapper == null) {
                                callback.onFail(TextCodec.decodeLabel(""));
                            } else {
                                callback.onSuccess(wrapper);
                            }
                        }
                    }).fail(new ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The failure path passes on the Volley error message, which can be null.
                    callback.onFail(error.getMessage());
                }
            }).build()).execute();

        } catch (Exception e) {
            // ignore
        }
    }
}
