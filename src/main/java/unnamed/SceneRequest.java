/*
 * Sends two kinds of JSON POST request through the base network controller's request builder and
 * reports results to the given Volley listeners. requestJson posts data the caller has built to a
 * URL from getUrl. reportInfo puts a type and four strings into a new object and posts it to a URL
 * built on the base host.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetServerUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneRequest extends BaseNetController {
    private final String logTag = TextCodec.decodeLabel("");

    protected SceneRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return TextCodec.decodeLabel("");
    }


    /**
     * 提交json数据
     */
    protected void requestJson(@NonNull JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));

        // Method code 1 is POST in Volley's Request.Method numbering.
        requestBuilder()
                .url(url)
                .json(data)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }


    /**
     * 上报信息
     */
    protected void reportInfo(int type, String stat_s , String stat_m , String custom_channel_number, String merge_channel, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = NetServerUtils.buildUrl(
                NetServerUtils.getBaseHost(),
                TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        JSONObject jsonObject = null;
        // If building the object throws JSONException, the error is logged and no request is sent,
        // so neither listener is called.
        try {
            jsonObject = new JSONObject();
            // The type and four strings become five entries; in org.json, putting a null string
            // removes that key rather than storing null.
            jsonObject.put(TextCodec.decodeLabel(""), type);
            jsonObject.put(TextCodec.decodeLabel(""), stat_s);
            jsonObject.put(TextCodec.decodeLabel(""), stat_m);
            jsonObject.put(TextCodec.decodeLabel(""), custom_channel_number);
            jsonObject.put(TextCodec.decodeLabel(""), merge_channel);

            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(listener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .request();

        } catch (JSONException e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }
    }


}
