/*
 * Builds statistics records and serializes them for upload. parseStringList and createStat turn
 * JSON into Stat entries stamped with the current session id and cache time. buildUploadJson turns
 * a list of them into one upload object, adding per-event age and session fields. newHandler
 * starts a dedicated HandlerThread for background work.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.utils.SessionIdUtils;
import com.obraren.sceneadsdk.base.utils.TimeUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @Nullable
    public static List<Stat> parseStringList(JSONObject object) {
        if (object == null) {
            return null;
        }

        JSONArray array = object.optJSONArray(TextCodec.decodeLabel(""));
        if (array == null || array.length() == 0) {
            return null;
        }

        List<Stat> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            String s = obj.optString(TextCodec.decodeLabel(""));
            list.add(createStat(s, obj));
        }
        return list;
    }

    public static void log(String msg) {
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        Stat stat = new Stat();
        stat.sessionId = SessionIdUtils.getSessionId();
        stat.eventName = eventName;
        stat.statCacheTime = TimeUtils.getCurrentTime();
        stat.content = content == null ? "" : content.toString();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    @Nullable
    public static JSONObject buildUploadJson(List<Stat> list, long ts) {
        JSONObject json = new JSONObject();

        JSONArray array = new JSONArray();
        try {
            long now = TimeUtils.getCurrentTime();
            String sessionId = SessionIdUtils.getSessionId();
            for (Stat stat : list) {
                JSONObject eventObj = new JSONObject();
                eventObj.put(TextCodec.decodeLabel(""), stat.eventName);
                eventObj.put(TextCodec.decodeLabel(""), stat.sessionId);

                JSONObject contentObj = TextUtils.isEmpty(stat.content) ? new JSONObject() :
                        new JSONObject(stat.content);
                contentObj.put(TextCodec.decodeLabel(""), sessionId);
                contentObj.put(TextCodec.decodeLabel(""), ts);
                contentObj.put(TextCodec.decodeLabel(""), stat.sessionId);

                eventObj.put(TextCodec.decodeLabel(""), contentObj);
                long diff = now - stat.statCacheTime;
                eventObj.put(TextCodec.decodeLabel(""), diff);
                array.put(eventObj);
            }
            json.put(TextCodec.decodeLabel(""), array);


        } catch (JSONException e) {
            log(TextCodec.decodeLabel("") + e);
        }
        return json.has(TextCodec.decodeLabel("")) ? json : null;
    }

    @NonNull
    public static Handler newHandler(@NonNull String threadName, @Nullable Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    @NonNull
    public static Handler newHandler(@NonNull String threadName) {
        return newHandler(threadName, null);
    }
}
