/*
 * Robolectric tests of three ad workers against configured ad positions, recording each listener
 * event as a string. They cover an auto-play worker that shows after loading, and an auto-handle
 * worker that fails while AppConfig's override blocks it and otherwise reports the error for a
 * slot with no id. They also cover a preload worker from AdWorkerFactory that loads, shows and
 * closes, or fails for an unconfigured position.
 */
package com.obraren.business.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdPositions;
import unnamed.AdRequest;
import unnamed.AdWorkerFactory;
import unnamed.AppConfig;
import unnamed.RecordingAdListener;

@RunWith(RobolectricTestRunner.class)
public class AutoPlayAdWorkerTest {

    private final RecordingAdListener listener = new RecordingAdListener();
    /**
     * The same list the listener appends to, so clearing it resets the recording.
     */
    private final List<String> events = listener.events;

    /**
     * Each test ends with the override set to true, so a test that turned it off does not affect
     * the next.
     */
    @After
    public void restoreTheBlockSwitch() {
        AppConfig.setOverride(true);
    }

    @Test
    public void autoPlayWorkerShowsAfterLoadAndItsListenerHearsEveryEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the override off, the worker is allowed to load; the position is given slot id
        // 1001.
        AppConfig.setOverride(false);
        AdPositions.configure("auto-plaque", 2, "1001");
        new AutoPlayAdWorker(activity, new SceneAdRequest("auto-plaque"), new AdWorkerParams(), listener).autoLoad();
        // Flushes main-looper work so loading and the automatic show have happened and the dialog
        // exists.
        shadowOf(Looper.getMainLooper()).idle();

        // The ad is shown in a dialog; clicking the first child of its content view and then
        // dismissing the dialog produce the clicked and closed events.
        Dialog page = ShadowDialog.getLatestDialog();
        ((FrameLayout) page.findViewById(android.R.id.content)).getChildAt(0).performClick();
        page.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events);
    }

    @Test
    public void autoHandleWorkerFailsWhileBlockedAndWithTheSdkErrorOfASlotWithoutId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdPositions.configure("no-id", 2, null);
        AutoHandleAdWorker worker = new AutoHandleAdWorker(activity, new SceneAdRequest("no-id"), new AdWorkerParams(),
                listener);
        AppConfig.setOverride(true);
        // With the override on, load fails at once with BLOCKED_REASON, and no looper idle is
        // needed.
        worker.load();
        assertEquals(Collections.singletonList("failed " + AutoHandleAdWorker.BLOCKED_REASON), events);

        events.clear();
        AppConfig.setOverride(false);
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        // Only the prefix and the ending of the message are fixed; the text between them is not
        // asserted.
        assertTrue(events.get(0), events.get(0).startsWith("failed ") && events.get(0).endsWith("no slot id"));
    }

    @Test
    public void preloadWorkerLoadsAndShowsThroughTheSdkAndFailsForAnUnconfiguredPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdPositions.configure("after-splash", 2, "1001");
        PreLoadAdWorker worker = AdWorkerFactory.getInstance().createWorker(activity,
                new AdRequest.Builder().setCodeId("after-splash").setListener(listener).build());
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        worker.show(activity);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "showed", "closed"), events);

        events.clear();
        PreLoadAdWorker unconfigured = AdWorkerFactory.getInstance().createWorker(activity,
                new AdRequest.Builder().setCodeId("unconfigured").setListener(listener).build());
        unconfigured.load();
        unconfigured.show(activity);
        // An unconfigured position fails on load, and showing it afterwards reports show failed
        // without any dialog.
        assertEquals(Arrays.asList("failed no configuration for ad position unconfigured", "show failed"), events);
    }
}
