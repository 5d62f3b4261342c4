/*
 * Robolectric tests for five Activity classes that hand their lifecycle to an IActivityLifecycle
 * registered with ProxyProvider. A dynamic proxy records the calls it receives and the activity
 * attached to it. The tests check that each activity forwards create, start, resume, back, pause,
 * stop and destroy in that order and lets the proxy handle back. They also check that each
 * activity finishes itself when no proxy is registered.
 */
package com.belriria.wifi.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import com.belriria.wifi.mind.imperativeprose.TerminatethereafterActivity;
import com.belriria.wifi.mind.jerkcontend.StrategicshatterActivity;
import com.belriria.wifi.mind.notationelbow.VocalinferenceActivity;
import com.belriria.wifi.mind.tugconcession.MagnifypedestrianActivity;
import com.belriria.wifi.mind.walletlunar.TriplebracketActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.app.cherish.ProxyProvider;

@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {

    private static final List<Class<? extends Activity>> ACTIVITIES = Arrays.asList(
            TerminatethereafterActivity.class, StrategicshatterActivity.class, VocalinferenceActivity.class,
            MagnifypedestrianActivity.class, TriplebracketActivity.class);

    private final List<String> calls = new ArrayList<>();
    private Object attached;

    /**
     * Answers getResources with its first argument unchanged and reports back as handled by
     * returning true. It remembers the activity passed to setActivity and records every other
     * method name except those ending in Window, which keeps window callbacks out of the asserted
     * order.
     */
    private IActivityLifecycle recordingProxy() {
        return (IActivityLifecycle) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IActivityLifecycle.class}, (p, method, args) -> {
                    switch (method.getName()) {
                        case "getResources":
                            return args[0];
                        case "onBackPressed":
                            calls.add("onBackPressed");
                            return true;
                        case "setActivity":
                            attached = args[0];
                            return null;
                        default:
                            if (!method.getName().endsWith("Window")) {
                                calls.add(method.getName());
                            }
                            return null;
                    }
                });
    }

    /**
     * Registering null after each test leaves the next test with no proxy under the same key.
     */
    @After
    public void tearDown() {
        // the key is hidden, so at run time every proxy Activity asks for ""
        ProxyProvider.register("", null);
    }

    @Test
    public void eachActivityForwardsItsLifecycleToTheProxy() {
        ProxyProvider.register("", recordingProxy());
        for (Class<? extends Activity> type : ACTIVITIES) {
            // calls is shared across the loop, so it is cleared for each activity; attached is
            // overwritten by each setActivity.
            calls.clear();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity activity = controller.get();
            assertSame(type.getSimpleName(), activity, attached);
            activity.onBackPressed();
            // Because the proxy returned true, the activity's own back handling, which would
            // finish it, must not run.
            assertFalse("the proxy handled back: " + type.getSimpleName(), activity.isFinishing());
            controller.pause().stop().destroy();
            // Expected for each activity: the three start callbacks from setup, the back press,
            // then the three teardown callbacks.
            assertEquals(type.getSimpleName(), Arrays.asList("onCreate", "onStart", "onResume", "onBackPressed",
                    "onPause", "onStop", "onDestroy"), calls);
        }
    }

    @Test
    public void eachActivityFinishesWhenTheSdkHasNoProxy() {
        for (Class<? extends Activity> type : ACTIVITIES) {
            // Only create is run, so the activity must call finish during onCreate when no proxy
            // is registered.
            Activity activity = Robolectric.buildActivity(type).create().get();
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
    }
}
