/*
 * Handles a launch request by parsing its extra info as JSON. When the type entry matches one
 * expected label and a nested object is present, it asks the support service to show a sign-in
 * dialog and returns true. Any other input, including malformed JSON, returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

/**
 * 弹出签到弹窗
 */
public class SignInDialogHandler extends AbstractLaunchHandler {
    @Override
    public boolean handleLaunch(Context context, String extraInfo) {
        try {
            JSONObject jsonObject = new JSONObject(extraInfo);
            String type = jsonObject.optString(TextCodec.decodeLabel(""));
            // optString turns a missing type into an empty string, so such input stops here.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(TextCodec.decodeLabel(""))) {
                    JSONObject extraJson = jsonObject.optJSONObject(TextCodec.decodeLabel(""));
                    if (extraJson != null) {
                        String extra = extraJson.toString();
                        // The nested object goes on as text, and its two page ids also build the
                        // scene path passed with it.
                        String page_id = extraJson.optString(TextCodec.decodeLabel(""));
                        String from_page_id = extraJson.optString(TextCodec.decodeLabel(""));
                        SceneAdPath path = new SceneAdPath(page_id, from_page_id);
                        ServiceManager.getService(ISupportService.class).showSignInDialog(extra, path);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, whether from parsing or from the service call, is printed and then
            // falls through to false.
            e.printStackTrace();
        }
        return false;
    }
}
