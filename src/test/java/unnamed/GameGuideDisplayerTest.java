/*
 * Checks that GameGuideDisplayer.display adds exactly one GameGuideLayout to an activity's decor
 * view, laid over the whole window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.GameGuideLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameGuideDisplayerTest {

    @Test
    public void displayLaysTheGuideOverTheWholeWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Counting the children first means the new view is found at the old count, the index of
        // the child appended last.
        int before = decor.getChildCount();
        new GameGuideDisplayer().display(activity);
        assertEquals(before + 1, decor.getChildCount());
        assertTrue(decor.getChildAt(before) instanceof GameGuideLayout);
        // Only the height is checked against MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, decor.getChildAt(before).getLayoutParams().height);
    }
}
