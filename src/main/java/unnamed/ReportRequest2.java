package unnamed;

import android.content.Context;

import c.x.s.InsideGuideService;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.StringDecoder;
import com.obraren.sceneadsdk.base.net.BaseRequest;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报工具类
 */
final class ReportRequest2 extends BaseRequest {

	private static final String LOG_TAG = InsideGuideService.TAG + StringDecoder.decode("");
	
	ReportRequest2(Context context) {
		super(context);
	}

	@Override
	protected String getHost() {
		IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
		if (service.getNetMode() == 0) {
			return StringDecoder.decode("");
		} else if (service.getNetMode() == 2) {
			return StringDecoder.decode("");
		} else if (service.getNetMode() == 3) {
			return StringDecoder.decode("");
		} else {
			return StringDecoder.decode("");
		}
	}

	@Override
	protected String getFunName() {
		return StringDecoder.decode("");
	}

	void sendReport(String positionId, String eventName, String type) {

		String gamesetUrl = getUrl(StringDecoder.decode(""));

		JSONObject jo = new JSONObject();
		
		try {
			jo.put(StringDecoder.decode(""), type);
			jo.put(StringDecoder.decode(""), positionId);
			jo.put(StringDecoder.decode(""), eventName);
			jo.put(StringDecoder.decode(""), Machine.getUserAgentWeb());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		requestBuilder().url(gamesetUrl).jsonBody(jo).responseListener(new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
			}
		}).errorListener(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.loge(LOG_TAG, error.getMessage());
			}
		}).retryCount(1).build().request();

	}
}
