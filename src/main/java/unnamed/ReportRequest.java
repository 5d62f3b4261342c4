/*
 * Sends report and config requests through the base network controller. Each public method builds
 * its URL with getUrl from a decoded label and fills a JSON body. It then hands the URL, body,
 * listeners and HTTP method to requestBuilder, which builds and sends the request. Results reach
 * the caller only through its success or error listener. An exception while building is logged and
 * swallowed, so the error listener is not called for it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class ReportRequest extends BaseNetController {

    /**
     * The tag comes from the runtime class, so a subclass logs under its own simple name.
     */
    private final String logTag = this.getClass().getSimpleName();

    public ReportRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return com.obraren.app.TextCodec.decodeLabel("");
    }

    /**
     * Sends type, isLocked and positionId as three JSON fields with a PUT. A null positionId goes
     * to JSONObject.put, which then removes that key instead of adding it.
     */
    public void postReport(int type, int isLocked, String positionId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getUrl(com.obraren.app.TextCodec.decodeLabel(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), type);
            jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), isLocked);
            jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), positionId);

            requestBuilder()
                    .url(url)
                    .json(jsonObject)   // 参数
                    .success(success)   // 请求成功监听器
                    .fail(error)             // 失败监听器
                    .method(Request.Method.PUT)
                    .buildRequest()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty JSON body with a GET, so the request carries no parameters of its own.
     */
    public void fetchConfig(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getUrl(com.obraren.app.TextCodec.decodeLabel(""));
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder()
                    .url(url)
                    .json(jsonObject)   // 参数
                    .success(success)   // 请求成功监听器
                    .fail(error)             // 失败监听器
                    .method(Request.Method.GET)
                    .buildRequest()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }
    }

    public void postReportWithCount(int type, int positionId, String reportContent,
                                    Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getUrl(com.obraren.app.TextCodec.decodeLabel(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), type);

            // The position field is sent only when positionId is positive. For example, positionId
            // 0 gives a body with just the type and content fields.
            if (positionId > 0) {
                jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), positionId);
            }

            jsonObject.put(com.obraren.app.TextCodec.decodeLabel(""), reportContent);

            requestBuilder()
                    .url(url)
                    .json(jsonObject)   // 参数
                    .success(success)   // 请求成功监听器
                    .fail(error)             // 失败监听器
                    .method(Request.Method.POST)
                    .buildRequest()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }
    }
}
