/*
 * Handles a launch code given as JSON text: when its type field equals one fixed label, it builds
 * an Intent from the params object and opens the sign activity through ISupportService, returning
 * true. Any other type returns false, and a parse or launch exception is printed and also gives
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class SignFuliOpener extends AbstractLaunchHandler {
    @Override
    public boolean handleLaunch(Context context, String code) {
        try {
            JSONObject jsonObject = new JSONObject(code);
            String type = jsonObject.optString(TextCodec.decodeLabel(""));
            if (!TextUtils.isEmpty(type) && type.equals(TextCodec.decodeLabel(""))) {
                JSONObject params = jsonObject.optJSONObject(TextCodec.decodeLabel(""));
                // Stays null, and the path stays empty, when the code carries no params object.
                String adId = null;

                SceneAdPath path = new SceneAdPath();
                if (params != null) {
                    String positionId = params.optString(TextCodec.decodeLabel(""));
                    String secondaryPath = params.optString(TextCodec.decodeLabel(""));

                    path.setPrimaryPath(positionId);
                    path.setSecondaryPath(secondaryPath);
                    adId = params.optString(TextCodec.decodeLabel(""));
                }
                Intent intent = new Intent();
                intent.putExtra(TextCodec.decodeLabel(""), adId);
                intent.putExtra(TextCodec.decodeLabel(""), path);
                // Every params entry is also copied to the intent as an extra, after the ad id and
                // path extras.
                LaunchIntentUtils.putJsonExtras(intent, params);

                LaunchIntentUtils.putExtra(intent, TextCodec.decodeLabel(""), null);

                // If ServiceManager returns null, the next call throws and the catch turns it into
                // false.
                ISupportService supportService = ServiceManager.getService(ISupportService.class);
                supportService.openSignFuliActivity(context, intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
