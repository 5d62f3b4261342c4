/*
 * Builds a WifiBoostResultView in code inside a plain activity on a faked WiFi connection and
 * checks its title, the counted-up number and its feed ad, then renders the screen to
 * target/wifi_boost_result.png. The steps depend on order: the network is faked before the view is
 * created, inflation is finished by hand before the title is read, and the fake clock is advanced
 * before the number is read. The activity is torn down at the end through its controller.
 */
package com.obraren.page.speedup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.page.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AdPositions;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiBoostResultViewTest {

    @Test
    public void inflatesAndCountsUpOnWifi() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // WiFi is made the active network before the view is created.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        WifiBoostResultView view = new WifiBoostResultView(activity, null);
        // onFinishInflate is called here because only LayoutInflater calls it, and this view is
        // built in code with no attributes.
        view.onFinishInflate();
        activity.setContentView(view);
        assertEquals("WiFi已提速", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());

        view.initWithActivity(activity);
        // Advances the fake clock by 3000 ms, running every delayed task in that window, so the
        // count-up has reached its final value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        int shown = Integer.parseInt(((TextView) view.findViewById(R.id.tv_num)).getText().toString());
        // The shown number must lie between 10 and 19, both ends included.
        assertTrue(shown >= 10 && shown <= 19);

        // the result's feed ad (position 1615) loads and lands in the ad container
        AdPositions.configure("1615", 4, null);
        // The ad is requested only after its position is configured, and idling runs whatever the
        // load posted.
        view.loadAdIfReady(true);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout ad = view.findViewById(R.id.fl_ad00_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // A loaded ad shows the container with exactly one child view.
        assertEquals(1, ad.getChildCount());

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/wifi_boost_result.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Takes the activity through pause, stop and destroy so the test ends with its lifecycle
        // complete.
        controller.pause().stop().destroy();
    }
}
