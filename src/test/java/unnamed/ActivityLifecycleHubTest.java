/*
 * Drives real activity lifecycles with Robolectric and checks that ActivityLifecycleHub reports
 * foreground and background transitions to its listeners while keeping AppForegroundUtils and
 * ForegroundState in step. A listener records each callback as a string. The expected list shows
 * background reported only when the last started activity stops, and foreground only on a start
 * that follows a background.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.obraren.tool.utils.AppForegroundUtils;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleHubTest {

    @Test
    public void reportsBackgroundWhenTheLastActivityStopsAndForegroundWhenOneStartsAgain() {
        // the start (ToolInitializer.init in the Application) has set the hub up; it keeps its state in
        // PreferenceHelper, whose hidden keys other tests write too, and on this host init() doesn't reset it
        // (the process name is java's)
        Utils.getApp().getSharedPreferences("tool_preference", Context.MODE_PRIVATE).edit().clear().commit();
        final List<String> events = new ArrayList<>();
        ActivityLifecycleHub.LifecycleListener listener = new ActivityLifecycleHub.LifecycleListener() {
            @Override
            public void onActivityCreated2(Activity activity) {
                events.add("created");
            }

            @Override
            public void onActivityStarted2(Activity activity) {
                events.add("foreground");
            }

            @Override
            public void onActivityStopped2(Activity activity) {
                events.add("background");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                events.add("destroyed");
            }
        };
        ActivityLifecycleHub.addListener(listener);
        // The hub's listener list is static, so try/finally removes the listener even when an
        // assertion fails and keeps it from recording later tests' activities.
        try {
            // setup() takes each activity through create, start and resume, so both are started at
            // the same time.
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            assertTrue(AppForegroundUtils.isForeground());
            assertTrue(ForegroundState.isForeground());

            // Stopping one of two started activities must not report background.
            first.pause().stop();
            assertTrue("one Activity is still started", AppForegroundUtils.isForeground());
            // The second stop leaves no activity started, which produces the single "background"
            // event.
            second.pause().stop();
            assertFalse(AppForegroundUtils.isForeground());

            // A start after a background produces "foreground" as well as "created".
            ActivityController<Activity> third = Robolectric.buildActivity(Activity.class).setup();
            assertTrue(AppForegroundUtils.isForeground());
            // destroy adds the final "destroyed" after this stop's "background".
            third.pause().stop().destroy();

            // a first start after launch is no return to the foreground
            assertEquals(List.of("created", "created", "background", "created", "foreground", "background", "destroyed"), events);
        } finally {
            ActivityLifecycleHub.removeListener(listener);
        }
    }
}
