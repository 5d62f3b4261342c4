/*
 * display only creates the InsideGuideManager singleton on first call; it shows nothing itself.
 */
package unnamed;

import android.app.Activity;

/**
 * 主页: 开始应用内引导
 */
class MainActivityHandler implements GuideDisplayer {

    @Override
    public void display(Activity activity) {
        InsideGuideManager.getInstance(activity);
    }
}
