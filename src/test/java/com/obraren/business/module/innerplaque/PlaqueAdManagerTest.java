/*
 * Tests the in-app interstitial: the shared CountdownManager and the PlaqueAdManager singleton,
 * run against a local AppServer started for each test. setUp configures the ad position with 2 and
 * "1001" before each test. tearDown destroys the manager, then the activity, then the server, and
 * it dereferences controller, so every test must assign it. The manager test goes through init,
 * load, start(activity), pause and then tab clicks, checking after each step which dialog is
 * latest.
 */
package com.obraren.business.module.innerplaque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;
import unnamed.AdPositions;
import unnamed.UserManagerTest;

@RunWith(RobolectricTestRunner.class)
public class PlaqueAdManagerTest {

    private AppServer server;
    private ActivityController<Activity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
        AdPositions.configure(PlaqueAdManager.AD_POSITION, 2, "1001");
    }

    @After
    public void tearDown() {
        // INSTANCE is shared across tests, so it is destroyed after each one to keep its state
        // from carrying into the next test.
        PlaqueAdManager.INSTANCE.destroy();
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void countdownTicksAgainWhenStartedAfterAStop() throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        CountdownManager countdown = CountdownManager.getInstance();
        // The first start and stop leave the singleton stopped. The test then proves that a second
        // start still delivers a tick within the two-second latch wait.
        countdown.start(seconds -> { });
        countdown.stop();
        CountDownLatch ticked = new CountDownLatch(1);
        countdown.start(seconds -> ticked.countDown());
        assertTrue(ticked.await(2, TimeUnit.SECONDS));
        countdown.stop();
    }

    @Test
    public void interstitialShowsOnTheCountdownAndOnTabChangesUpToItsLimit() throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        PlaqueAdManager manager = PlaqueAdManager.INSTANCE;
        manager.init();
        manager.load();
        // await polls until the loaded config reports stayTime 1 and maxNum 2, so start() runs
        // with those limits rather than before they arrive.
        UserManagerTest.await(() -> manager.getStayTime() == 1 && manager.getMaxNum() == 2);
        manager.start(activity);
        UserManagerTest.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay.isShowing());
        assertEquals(PlaqueAdManager.SceneType.STAY, manager.getSceneType());

        // After pause and an idle looper, two tab clicks bring up a new dialog, different from the
        // stay dialog and with scene TAB.
        manager.pause();
        shadowOf(Looper.getMainLooper()).idle();
        manager.onTabClick(1);
        manager.onTabClick(2);
        Dialog tab = ShadowDialog.getLatestDialog();
        assertNotSame(stay, tab);
        assertEquals(PlaqueAdManager.SceneType.TAB, manager.getSceneType());

        // Two more clicks leave the same dialog latest. With maxNum 2 already used by the stay and
        // tab shows, no further interstitial appears.
        manager.onTabClick(3);
        manager.onTabClick(4);
        assertSame(tab, ShadowDialog.getLatestDialog());
    }
}
