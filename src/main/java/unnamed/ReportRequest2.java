/*
 * Sends one report event as a JSON body through BaseRequest's request builder, to a host chosen by
 * the ad service's network mode. sendReport packs the type, position id, event name and web user
 * agent into a JSONObject, builds the URL with getUrl, and issues the request with one retry. The
 * response and any error are only logged, so callers get no result back.
 */
package unnamed;

import android.content.Context;

import c.x.s.InsideGuideService;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.net.BaseRequest;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报工具类
 */
final class ReportRequest2 extends BaseRequest {

	private static final String LOG_TAG = InsideGuideService.TAG + TextCodec.decode("");
	
	ReportRequest2(Context context) {
		super(context);
	}

	@Override
	protected String getHost() {
		IModuleSceneAdService service = ServiceManager.getService(IModuleSceneAdService.class);
		// Net modes 0, 2 and 3 each have their own host; any other value falls through to the last
		// branch.
		if (service.getNetMode() == 0) {
			return TextCodec.decode("");
		} else if (service.getNetMode() == 2) {
			return TextCodec.decode("");
		} else if (service.getNetMode() == 3) {
			return TextCodec.decode("");
		} else {
			return TextCodec.decode("");
		}
	}

	@Override
	protected String getFunName() {
		return TextCodec.decode("");
	}

	void sendReport(String positionId, String eventName, String type) {

		String gamesetUrl = getUrl(TextCodec.decode(""));

		JSONObject jo = new JSONObject();
		
		// A JSONException only prints a stack trace, and the request is still sent with whichever
		// fields were added before it.
		try {
			jo.put(TextCodec.decode(""), type);
			jo.put(TextCodec.decode(""), positionId);
			jo.put(TextCodec.decode(""), eventName);
			jo.put(TextCodec.decode(""), Machine.getUserAgentWeb());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The listeners only log the outcome; an error is logged through its message, which may be
		// null.
		requestBuilder().url(gamesetUrl).jsonBody(jo).responseListener(new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				LogUtils.logd(LOG_TAG, TextCodec.decode(""));
			}
		}).errorListener(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.loge(LOG_TAG, error.getMessage());
			}
		}).retryCount(1).build().request();

	}
}
