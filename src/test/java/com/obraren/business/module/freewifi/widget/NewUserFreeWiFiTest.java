/*
 * Robolectric tests for the new-user free WiFi flow: the progress activity, two broadcast
 * receivers, and the tip that MainActivity opens from an intent extra. Each test drives Android
 * components on the main looper and then checks counters stored through MmkvHelper or the dialogs
 * that are showing. The progress test also renders the activity's window to
 * target/new_user_free_wifi.png so its look can be inspected after a run.
 */
package com.obraren.business.module.freewifi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obraren.business.module.freewifi.FreeVideoShowManager;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.main.MainActivity;
import com.obraren.app.TextCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.MmkvHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewUserFreeWiFiTest {

    @Test
    public void progressRunsToTheEndAndHandsOnToTheNextRoute() throws Exception {
        ActivityController<NewUserProcessFreeWiFiActivity> controller =
                Robolectric.buildActivity(NewUserProcessFreeWiFiActivity.class).setup();
        NewUserProcessFreeWiFiActivity activity = controller.get();
        // setup() has already run the activity through onCreate, onStart and onResume, so reading
        // 1 here shows that start-up itself stored the value under that key.
        assertEquals(1, MmkvHelper.getInstance().getIntValue(TextCodec.decodeLabel("")));
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view by hand at exactly 480x800 gives it a fixed size
        // to draw into. draw() then fills an ARGB_8888 bitmap of the same size, which is
        // compressed to a lossless PNG.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/new_user_free_wifi.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first two seconds of paused main-looper time let the progress run without error.
        // Only the next two seconds, when the activity hands on to its next page, are expected to
        // throw.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The next page's route is hidden (""), so the hand-on stops in ARouter's route lookup.
        RuntimeException handOn = assertThrows(RuntimeException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS));
        // The thrown class name is also the assertion message, so a failure shows which exception
        // arrived instead.
        assertTrue(handOn.getClass().getName(), handOn.getClass().getName().startsWith("com.alibaba.android.arouter"));
    }

    @Test
    public void notificationReceiversHandTheirIntent() {
        new NewUserProcessOBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        // onReceive is called directly with an empty Intent. Afterwards KEY_USER_NOTIFIED reads 1,
        // where the default of 0 would mean it was never written.
        assertEquals(1, MmkvHelper.getInstance().getInt2(FreeVideoShowManager.KEY_USER_NOTIFIED, 0));
        // The notification service's name is hidden (""), so there is no manager to cancel with.
        assertThrows(NullPointerException.class, () -> new FreeWiFiProcessPushBroadcastReceiver()
                .onReceive(RuntimeEnvironment.getApplication(), new Intent()));
    }

    @Test
    public void mainActivityWithTheFreeWiFiTipExtraShowsTheTip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(TextCodec.decodeLabel(""), true);
        // setup() runs MainActivity through onResume with the boolean extra set. The tip counter
        // reaching 1 and the latest dialog being a showing FreeWiFiTipDialog show that start-up
        // read the extra.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(1, MmkvHelper.getInstance().getInt2(FreeVideoShowManager.KEY_TIP_SHOWN, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FreeWiFiTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
