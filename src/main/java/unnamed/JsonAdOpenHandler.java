/*
 * Handles a launch message by parsing it as JSON and, when its type field matches one decoded
 * label, starting BqGameLauncher with an optional pid, entry point and page id. It returns true
 * only when the launch is reached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

/**
 * 解析json数据并跳转
 */
public class JsonAdOpenHandler extends AbstractLaunchHandler {

    @Override
    public boolean handleLaunch(Context context, String msg) {
        try {
            // Malformed JSON throws here; the catch prints it and the method returns false.
            JSONObject jsonObject = new JSONObject(msg);
            String type = jsonObject.optString(TextCodec.decodeLabel(""));
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(TextCodec.decodeLabel(""))) {
                    String pidId = null;
                    // With no data object, pidId stays null and the SceneAdPath stays empty, but
                    // the launch still happens. With a data object that lacks a key, optString
                    // returns "", not null.
                    JSONObject data = jsonObject.optJSONObject(TextCodec.decodeLabel(""));
                    SceneAdPath sceneAdPath = new SceneAdPath();
                    if (data != null) {
                        pidId = data.optString(TextCodec.decodeLabel(""));
                        String entryPoint = data.optString(TextCodec.decodeLabel(""));
                        String pageId = data.optString(TextCodec.decodeLabel(""));
                        sceneAdPath.setEntryPoint(entryPoint);
                        sceneAdPath.setPageId(pageId);
                    }
                    com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameLauncher.launch(SceneAdSdk.getApplication(), pidId, sceneAdPath);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
