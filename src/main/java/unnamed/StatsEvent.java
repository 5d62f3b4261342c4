/*
 * Builds one statistics event and serializes it to JSON. create fills the identity and payload
 * fields, while the constructor adds debug info and the field initializer records the creation
 * time in milliseconds as a string. ofAd derives every part from a UroiAdInfo: the placement id
 * becomes the event id, buildAdInfo supplies event_info, buildExtras supplies event_ext, and there
 * is no user info. toJson assembles the top-level object and adds app info from AppInfoProvider.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class StatsEvent {

    private String eventId;
    private String eventType;
    private JSONObject eventInfo;
    private JSONObject eventExt;
    private JSONObject userInfo;
    /**
     * Set when the object is built, before the constructor body runs, so it is the creation time
     * and not the time toJson is called.
     */
    private String eventTime = "" + System.currentTimeMillis();
    private JSONObject debugInfo;

    private StatsEvent() {
        debugInfo = buildDebugInfo();
    }

    public static StatsEvent create(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        StatsEvent event = new StatsEvent();
        event.eventId = eventId;
        event.eventType = eventType;
        event.eventInfo = eventInfo;
        event.eventExt = eventExt;
        event.userInfo = userInfo;
        return event;
    }

    /**
     * The two try blocks are separate, so a failure while copying extras still lets the common
     * parameters be added; within a block, the first failure stops the remaining entries.
     */
    private static JSONObject buildExtras(UroiAdInfo info) {
        Map<String, Object> map = info.getExtras();
        // 附加公参
        Map commonInfo = CommonParams.getParams();
        JSONObject json = new JSONObject();
        try {
            if (map != null && map.size() > 0) {
                Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }
        try {
            if (commonInfo != null && commonInfo.size() > 0) {
                for (Map.Entry entry : (Set<Map.Entry>) commonInfo.entrySet()) {
                    // Common parameters are written after the extras, so on a shared key the
                    // common value replaces the extra.
                    json.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }
        return json;
    }

    private JSONObject buildDebugInfo() {
        JSONObject json = new JSONObject();
        try {
            // A failure skips the keys after it and leaves a partial object instead of throwing.
            json.put("is_debug", AppContextHolder2.isEnabled() ? 1 : 0);//是否处于debug模式
            json.put("self_aid", AidConfig.selfAid);
            json.put("host_aid", com.bytedance.applog.AppLog.getAid());
        } catch (Throwable e) {
        }
        return json;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event_id_cp", eventId);
            json.put("event_type", eventType);
            // org.json's put removes the key for a null value, so fields left null, such as the
            // user info from ofAd, are absent from the output.
            json.put("event_info", eventInfo);
            json.put("event_ext", eventExt);
            json.put("user_info", userInfo);
            json.put("event_time", eventTime);
            json.put("debug_info", debugInfo);
            json.put("app_info", AppInfoProvider.getAppInfo());
        } catch (Throwable e) {
        }
        return json;
    }

    public static StatsEvent ofAd(UroiAdInfo info) {
        return create(info.getPlacementId(), "ad", buildAdInfo(info), buildExtras(info), null);
    }

    private static JSONObject buildAdInfo(UroiAdInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("statisticssdk_ad_id", info.getPageSource());

            json.put("ad_placement_id", info.getAdUnitId());
            // Getters that can return null are mapped to an empty string so that the key is always
            // present; unguarded getters such as getPageSource drop their key when they return
            // null.
            json.put("ad_operate", info.getOperate() == null ? "" : info.getOperate());
            json.put("ad_type", info.getAdName());
            json.put("ad_resource_type", info.getAdPosition());
            json.put("ad_adn", info.getAdn() == null ? "" : info.getAdn());
            // A null success gives "", true gives 1 and false gives 0.
            json.put("if_price", info.getSuccess() == null ? "" : info.getSuccess() ? 1 : 0);
            json.put("ad_price", info.getAppName());
            json.put("ad_union_type", info.getUnionType() == null ? "" : info.getUnionType());
            json.put("ad_third_sdk_version", info.getAdId());
            json.put("statisticssdk_first_channel", info.getChannel() == null ? "" : info.getChannel());
            json.put("statisticssdk_second_channel", info.getSecondChannel());
        } catch (Exception e) {
        }

        // The object is logged before it is returned, with whatever keys were added before any
        // exception.
        StatsLogger.log("UROIStatsSdk", "onAdEvent", json);
        return json;
    }
}
