/*
 * Builds ad-event payloads as JSON and passes them to a third-party statistics uploader through
 * one lazily created, process-wide instance. Each public report method fixes an event type number
 * (0 for requests, 1 for loads and shows, 2 for SDK events, 3 and 4 for placement events, 5 for
 * errors) and calls reportAdEventWithExtras. That method fills the payload and calls uploadEvent,
 * which maps the type to an event code and flattens one nested object before uploading.
 * uploadEventRecord is a separate path that sends a run record through the SceneRequest client and
 * only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {
    /**
     * Declared volatile so that the double-checked locking in getInstance gives other threads a
     * fully constructed instance.
     */
    private static volatile AdEventReporter instance = null;
    private SceneRequest client;
    /**
     * The application context is kept rather than the caller's, so the singleton does not hold on
     * to an activity.
     */
    private Context appContext;

    private AdEventReporter(Context context) {
        appContext = context.getApplicationContext();
        client = new SceneRequest(context.getApplicationContext());
    }

    private void uploadEvent(@NonNull JSONObject eventData, int eventType) {
        String eventCode = "";
        switch (eventType) {
            case 0:
                eventCode = TextCodec.decodeLabel("");
                break;
            case 1:
                eventCode = TextCodec.decodeLabel("");
                break;
            case 2:
                eventCode = TextCodec.decodeLabel("");
                break;
            case 3:
                eventCode = TextCodec.decodeLabel("");
                break;
            case 4:
                eventCode = TextCodec.decodeLabel("");
                break;
            case 5:
                eventCode = TextCodec.decodeLabel("");
                break;
            default:
        }
        // A type with no matching case keeps the initial value, so this check returns without
        // uploading anything.
        if (TextUtils.isEmpty(eventCode)) {
            return;
        }
        // Keys of the nested object are copied to the top level and the nested field is removed,
        // so the uploader receives a flat object. A nested key that already exists at the top
        // level overwrites the top-level value.
        JSONObject extData = eventData.optJSONObject(TextCodec.decodeLabel(""));
        if (extData != null) {
            eventData.remove(TextCodec.decodeLabel(""));
            try {
                Iterator<String> keys = extData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    eventData.put(key, extData.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ThirdPartyStatistics.getInstance().execUpload(appContext, eventCode, eventData);
    }

    private void reportAdEvent(String adPlacement, String adSource, String placementName, int sceneId, int eventType, SceneAdRequest adRequest, Map<String, Object> request) {
        reportAdEventWithExtras(adPlacement, adSource, placementName, sceneId, eventType, adRequest, request, null);
    }

    private void reportAdEventWithExtras(
            String adPlacement,
            String adSource,
            String placementName,
            int sceneId,
            int eventType,
            SceneAdRequest adRequest,
            Map<String, Object> request,
            Map<String, Object> cityMap) {
        // Fields are written in a fixed order: base fields, then the ad request's ids, then the
        // caller's map, then city and counters. A later put with the same key replaces an earlier
        // one, so a key in the request map can overwrite any base field.
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(TextCodec.decodeLabel(""), adPlacement);
            eventData.put(TextCodec.decodeLabel(""), adSource);
            eventData.put(TextCodec.decodeLabel(""), eventType);
            eventData.put(TextCodec.decodeLabel(""), placementName);
            // A positive scene id is sent as text, for example 12 becomes "12". Zero or a negative
            // id is sent as an empty string, not as a number.
            eventData.put(TextCodec.decodeLabel(""), sceneId > 0 ? String.valueOf(sceneId) : "");

            eventData.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(TextUtils.equals(adSource, TextCodec.decodeLabel("")) ? "" : ""));

            if (adRequest != null) {
                eventData.put(TextCodec.decodeLabel(""), adRequest.getAdId());
                eventData.put(TextCodec.decodeLabel(""), adRequest.getSceneId());
            }
            if (request != null) {
                for (Map.Entry<String, Object> entry : request.entrySet()) {
                    eventData.put(entry.getKey(), entry.getValue());
                }
            }

            // The caller's map is changed in place, because the city value is added to it. A null
            // map is replaced by a fresh one, so the city object is always present.
            if (cityMap == null) {
                cityMap = new HashMap<>();
            }
            cityMap.put(TextCodec.decodeLabel(""), ServiceManager.getService(ISdkConfigService.class).getCity());
            JSONObject cityObj = new JSONObject(cityMap);
            eventData.put(TextCodec.decodeLabel(""), cityObj);

            ISdkConfigService configService = ServiceManager.getService(ISdkConfigService.class);
            int showTimes = configService.getAdShowTimes(appContext);
            // Counters are added only when positive, so a count of zero leaves the field out
            // rather than sending 0.
            if (showTimes > 0) {
                eventData.put(TextCodec.decodeLabel(""), showTimes);
            }
            int clickTimes = configService.getAdClickTimes(appContext);
            if (clickTimes > 0) {
                eventData.put(TextCodec.decodeLabel(""), clickTimes);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When a put throws, the remaining fields are skipped, but the partly filled object is
        // still uploaded here.
        uploadEvent(eventData, eventType);

    }

    /**
     * Only the context passed on the first call is used; contexts passed later are ignored once
     * the instance exists.
     */
    public static AdEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportRequestWithExtras(SceneAdRequest adRequest, String adSource, String placementName, int sceneId, Map<String, Object> request, Map<String, Object> map) {
        // The position is read from adRequest, so it must not be null. This type-0 variant differs
        // from reportRequest only by passing the extra map for the city object.
        reportAdEventWithExtras(adRequest.getPosition(), adSource, placementName, sceneId, 0, adRequest, request, map);
    }

    public void reportRequest(SceneAdRequest adRequest, String adSource, String placementName, int sceneId, Map<String, Object> request) {
        reportAdEvent(adRequest.getPosition(), adSource, placementName, sceneId, 0, adRequest, request);
    }

    public void reportPlacement(String adPlacement, String adSource, String placementName, int sceneId, Map<String, Object> request) {
        reportAdEvent(adPlacement, adSource, placementName, sceneId, 3, null, request);
    }

    public void reportPlacementEvent(String adPlacement, String adSource, String placementName, int sceneId, Map<String, Object> request) {
        reportAdEvent(adPlacement, adSource, placementName, sceneId, 4, null, request);
    }

    public void reportRequestLoad(SceneAdRequest adRequest, String adSource, String placementName, int sceneId, Map<String, Object> request, Map<String, Object> map) {
        reportAdEventWithExtras(adRequest.getPosition(), adSource, placementName, sceneId, 1, adRequest, request, map);
    }

    public void reportErrorEvent(String stage, String errorMsg, int sceneId, Map<String, Object> extra) {
        // The stage fills the placement slot, the error message fills the placement name slot, and
        // a fixed label is used as the source.
        reportAdEvent(stage, TextCodec.decodeLabel(""), errorMsg, sceneId, 5, null, extra);
    }

    /**
     * Nothing is returned to the caller; success and failure of the client request are only
     * written to the log.
     */
    public void uploadEventRecord(int runStatus, String eventCode, String launchTime, String appVersion, String customData) {
        client.reportInfo(runStatus, eventCode, launchTime, appVersion, customData, jsonObject ->
                {
                    LogUtils.logd(null,TextCodec.decodeLabel(""));
                },
                error -> {
                    LogUtils.loge(null,TextCodec.decodeLabel("")+ error.getMessage());
                }
        );
    }

    public void reportRequestShow(SceneAdRequest adRequest, String adSource, String placementName, int sceneId, Map<String, Object> request) {
        // Uses type 1, the same type as reportRequestLoad, so shows and loads upload under the
        // same event code.
        reportAdEvent(adRequest.getPosition(), adSource, placementName, sceneId, 1, adRequest, request);
    }

    public void reportSdkEvent(String adPlacement, String adSource, String placementName, int sceneId, Map<String, Object> request) {
        reportAdEvent(adPlacement, adSource, placementName, sceneId, 2, null, request);
    }
}
