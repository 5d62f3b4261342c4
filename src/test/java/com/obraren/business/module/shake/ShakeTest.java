/*
 * Tests the shake feature. One test checks that ShakeController, with its flags cleared and made
 * active, registers no sensor listener. The other checks that ShakeDialog counts down, closes
 * itself when the count ends, and also closes from its close button. The dialog test swaps in a
 * TestScheduler so the countdown moves in virtual seconds, and tearDown resets the Rx plugins
 * after every test. The showing dialog is rendered to target/shake_dialog.png.
 */
package com.obraren.business.module.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.obraren.business.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void shakeStaysOffBehindTheAppLabelCheck() {
        // Both static flags are cleared first, so neither can be why no listener appears. The
        // empty list then rests on the controller's own check.
        ShakeController.setShakeSuspended(false);
        ShakeController.setShakeDisabled(false);
        ShakeController.getInstance().setActive(true);
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The shadow of the application's SensorManager records each registered listener, so an
        // empty list means registerListener was never called.
        ShadowSensorManager shadow = shadowOf(sensorManager);
        // the expected app label is a hidden string (""), so the controller never registers its listener
        assertTrue(shadow.getListeners().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dialogCountsDownAndPlaysOnWhenTheCountdownEnds() throws Exception {
        TestScheduler scheduler = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        ShakeDialog dialog = ShakeDialog.onShow(activity);
        // One virtual second after onShow the counter reads 4s.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        TextView counter = dialog.findViewById(R.id.shake_counter_tv);
        assertEquals("4s", counter.getText().toString());
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(420, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 420);
        Bitmap bitmap = Bitmap.createBitmap(320, 420, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/shake_dialog.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Four more virtual seconds bring the count to its end, which dismisses the dialog without
        // any click.
        scheduler.advanceTimeBy(4, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());

        // A second dialog tests the close button: one click dismisses it without waiting for the
        // count.
        ShakeDialog closed = ShakeDialog.onShow(activity);
        closed.findViewById(R.id.shake_activity_close).performClick();
        assertFalse(closed.isShowing());
        controller.pause().stop().destroy();
    }
}
