/*
 * Handles a launch request carried as JSON. When the action field matches the label this handler
 * accepts and a payload object is present, it reads a dialog code, a text and two path parts,
 * wraps the parts in a SceneAdPath and asks the support service to open a general dialog. It
 * returns true only after that call; a wrong action or missing payload gives false. So does any
 * exception in parsing or dispatch, which is printed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class DialogSchemeHandler extends AbstractLaunchHandler {

    @Override
    public boolean handleLaunch(Context context, String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            String action = jsonObject.optString(TextCodec.decodeLabel(""));
            if (!TextUtils.isEmpty(action) && action.equals(TextCodec.decodeLabel(""))) {
                JSONObject payload = jsonObject.optJSONObject(TextCodec.decodeLabel(""));
                if (payload != null) {
                    // Missing fields fall back to the org.json defaults, 0 for the code and an
                    // empty string for the texts, so an incomplete payload still opens a dialog.
                    int dialogCode = payload.optInt(TextCodec.decodeLabel(""));
                    String dialogText = payload.optString(TextCodec.decodeLabel(""));
                    String pathHead = payload.optString(TextCodec.decodeLabel(""));
                    String pathTail = payload.optString(TextCodec.decodeLabel(""));

                    SceneAdPath sceneAdPath = new SceneAdPath(pathHead, pathTail);
                    ServiceManager.getService(ISupportService.class)
                            .LaunchGeneralDialog(context, dialogCode, dialogText, sceneAdPath);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
