/*
 * Picks a guide displayer for an activity by comparing the activity's runtime class name, then
 * shows it. Activities that match neither case get no displayer.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class ActivityHandlerFactory {

    public static void handleActivity(Activity activity){
        GuideDisplayer handler = createHandler(activity);
        if(handler != null){
            handler.display(activity);
        }
    }

    private static GuideDisplayer createHandler(Activity activity){
        GuideDisplayer handler = null;
        // A null activity maps to an empty class name instead of throwing.
        String className = activity != null ? activity.getClass().getName() : "";
        // The fixed class-name test runs first. The main-activity test runs only when it fails,
        // and only if the SDK params and their main activity class are both set.
        if(TextUtils.equals(className, TextCodec.decode(""))){
            handler = new GameGuideDisplayer();
        } else if(SceneAdSdk.getParams() != null && SceneAdSdk.getParams().getMainActivityClass() != null
                && TextUtils.equals(SceneAdSdk.getParams().getMainActivityClass().getName(), className)){
            //主页
            handler = new MainActivityHandler();
        }

        return handler;
    }
}
