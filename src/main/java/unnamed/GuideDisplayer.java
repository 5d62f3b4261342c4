/*
 * Declares one call that puts a guide onto the Activity passed in.
 */
package unnamed;

import android.app.Activity;

/**
 * 在页面上展示引导
 */
public interface GuideDisplayer {
    void display(Activity activity);
}
