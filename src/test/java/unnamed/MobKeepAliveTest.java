/*
 * Covers three small parts under Robolectric: ForegroundMonitor's start and stop reports,
 * DeviceIdHelper's device id and a DeferredTask run against a LoginAuthPage. The monitor test
 * resets the singleton, then runs activities through their lifecycle while moving the shadow
 * clock. It checks each listener call as a "foreground/fromCache/openTime" string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The MobTech parts: foreground monitor, device id, deferred login task. */
@RunWith(RobolectricTestRunner.class)
public class MobKeepAliveTest {

    @Test
    public void foregroundMonitorReportsStartAndStopWithTheOpenTime() throws Exception {
        // The singleton field is cleared by reflection so a monitor made by an earlier test cannot
        // carry its state or listeners into this one.
        Field instance = ForegroundMonitor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        final List<String> calls = new ArrayList<>();
        ForegroundMonitor.getInstance().addListener((foreground, fromCache, openTime) ->
                calls.add(foreground + "/" + fromCache + "/" + openTime));
        shadowOf(Looper.getMainLooper()).idle();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Moving the shadow clock 3 s between showing and stopping the activity gives the stop
        // report an open time of at least 3000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();

        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // the app is in the foreground from the start, so the open time counts from the monitor's start
        assertEquals(3, calls.size());
        assertEquals("true/true/0", calls.get(0));
        assertTrue(calls.get(1).startsWith("false/false/"));
        // substring(12) skips the 12 characters of "false/false/", leaving only the open time in
        // milliseconds.
        assertTrue(Long.parseLong(calls.get(1).substring(12)) >= 3000);
        assertEquals("true/false/0", calls.get(2));
    }

    @Test
    public void deviceIdIsCreatedOnceAndKept() {
        String id = DeviceIdHelper.getDeviceId(RuntimeEnvironment.getApplication());
        assertFalse(TextUtils.isEmpty(id));
        assertEquals(id, DeviceIdHelper.getDeviceId(RuntimeEnvironment.getApplication()));
        // Clearing the in-memory copy makes getCachedDeviceId read the id again, which must still
        // give the same value.
        DeviceIdHelper.cachedDeviceId = null;
        assertEquals(id, DeviceIdHelper.getCachedDeviceId());
    }

    @Test
    public void deferredTaskHandsItsAccuracyToThePage() {
        LoginAuthPage page = new LoginAuthPage();
        // The task is run directly on the test thread, with no scheduling, so its effect is
        // visible at once.
        new DeferredTask(page, 5).run();
        assertEquals(5, page.accuracy);
    }
}
