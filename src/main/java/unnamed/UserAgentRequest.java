/*
 * Posts the device's web and HTTP user-agent strings to a server endpoint. requestUserAgent reads
 * both from Machine and URL-encodes each non-empty one into a JSON body. It sends the body with a
 * POST through NetRequest, and the outcome reaches the caller's listeners. Exceptions while
 * building are printed and dropped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 上报 User-Agent 信息
 *
 */

public class UserAgentRequest extends BaseNetController {

    public UserAgentRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return com.obraren.app.TextCodec.decodeLabel("");
    }

    /**
     * Builds the URL with NetUrlUtils.buildUrl from the host, this controller's function name and
     * the given value.
     */
    @Override
    protected String getUrl(String versionName) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getHost(),
                getFunName(), versionName);
    }

    public void requestUserAgent(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getUrl(com.obraren.app.TextCodec.decodeLabel(""));
        try {
            JSONObject jsonObject = new JSONObject();
            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();

            // Empty or null agents are left out, so the body may hold one field, both or neither.
            // The one-argument URLEncoder.encode uses the platform default charset.
            if (!TextUtils.isEmpty(userAgentWeb)) {
                jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), URLEncoder.encode(userAgentHttp));
            }
            // Builds through NetRequest.builder instead of the inherited requestBuilder and then
            // runs the request with execute.
            NetRequest jsonObjectRequest = (NetRequest) NetRequest.builder(mContext)
                    .url(url)
                    .json(jsonObject)
                    .success(success)
                    .fail(error)
                    .method(Request.Method.POST)
                    .build();
            jsonObjectRequest.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
