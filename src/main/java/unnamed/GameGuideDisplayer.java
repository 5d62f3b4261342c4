/*
 * Lays a guide layout over the whole window of the given activity. The layout is built from a
 * SceneAdPath taken from the activity's launch intent extras, or from a new SceneAdPath when no
 * such extra exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.GameGuideLayout;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class GameGuideDisplayer implements GuideDisplayer {

    static final String KEY = com.obraren.app.TextCodec.decode("");

    @Override
    public void display(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        SceneAdPath path = null;
        if (bundle != null) {
            // An extra of any other type, or a missing one, leaves path null and leads to the
            // default below.
            Parcelable obj = bundle.getParcelable(com.obraren.app.TextCodec.decode(""));
            if (obj instanceof SceneAdPath) {
                path = (SceneAdPath) obj;
            }
        }
        if (path == null) {
            path = new SceneAdPath();
        }

        // Adding the layout to the decor view at full size puts it above the activity's own
        // content.
        ViewGroup viewContent = (ViewGroup) activity.getWindow().getDecorView();
        GameGuideLayout guideLayout = new GameGuideLayout(activity, path);
        viewContent.addView(guideLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
