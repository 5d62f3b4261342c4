/*
 * Launch handler that reads data as JSON. When the type field equals an expected label and the
 * data carries a nested object, it passes that object's config string to
 * ISupportService.showZjtxNewUserDialog and returns true. Field names and the expected label come
 * from TextCodec.decodeLabel. Any other input yields false, including malformed JSON, whose
 * exception is printed rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class ZjtxDialogHandler extends AbstractLaunchHandler {
    @Override
    public boolean handleLaunch(Context context, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String launchType = jsonObject.optString(TextCodec.decodeLabel(""));
            if(!TextUtils.isEmpty(launchType) && launchType.equals(TextCodec.decodeLabel(""))){
                JSONObject jsonDataObject = jsonObject.optJSONObject(TextCodec.decodeLabel(""));
                if(jsonDataObject != null){
                    // optString yields an empty string for a missing key, so the dialog is still
                    // requested, with an empty config.
                    String config = jsonDataObject.optString(TextCodec.decodeLabel(""));
                    // 显示 Zjtx 新用户弹窗
                    ServiceManager.getService(ISupportService.class).showZjtxNewUserDialog(config);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
