/*
 * Drives InsideGuideManager's broadcast receivers with package and network intents and checks the
 * results. A package broadcast should launch the guided package, and a connection coming up should
 * add tags to an AdRecord. Each test first resets the manager singleton by reflection, so the
 * receivers are registered on the current application. Broadcasts are delivered through the main
 * looper, which is idled after each send.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

/** The inside guide's triggers, registered by its manager; every action and extra key is hidden (""). */
@RunWith(RobolectricTestRunner.class)
public class InsideGuideTriggerTest {

    private Application app;
    private InsideGuideManager manager;

    @Before
    public void startManagerOnThisApplication() throws Exception {
        // Clearing the static instance field makes getInstance build a new manager, rather than
        // reuse one registered on an earlier test's application.
        Field instance = InsideGuideManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        manager = InsideGuideManager.getInstance(app);
    }

    @Test
    public void installOfTheGuidedPackageLaunchesIt() throws Exception {
        // The record names this app's own package, which gives the package manager a launch intent
        // to compare against.
        manager.setGuideResponse(new AdRecord(app.getPackageName(), "guide://open", 0, true, true));
        // A broadcast for some other package is sent first, and it must not start anything.
        app.sendBroadcast(new Intent("", Uri.parse("other.package")));
        app.sendBroadcast(new Intent("", Uri.parse(app.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = null;
        // The launch is awaited by polling, up to 50 x 100 ms = 5 seconds.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                started.getComponent());
        // No second activity was started, so the other package's broadcast launched nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void connectedNetworkShowsTheGuideOnlyWhenReadyAndAllowed() {
        AdRecord notAllowed = new AdRecord(app.getPackageName(), "guide://open", 0, true, false);
        manager.setGuideResponse(notAllowed);
        sendNetwork(NetworkInfo.State.CONNECTED);
        // A record built with false as its last argument gets no tag, even on a connected network.
        assertTrue(notAllowed.tags.isEmpty());

        AdRecord record = new AdRecord(app.getPackageName(), "guide://open", 0, true, true);
        manager.setGuideResponse(record);
        // A disconnected network leaves even an allowed record untagged; the connected broadcast
        // after it adds exactly one tag.
        sendNetwork(NetworkInfo.State.DISCONNECTED);
        assertTrue(record.tags.isEmpty());
        sendNetwork(NetworkInfo.State.CONNECTED);
        assertEquals(1, record.tags.size());
    }

    private void sendNetwork(NetworkInfo.State state) {
        // Builds a Wi-Fi NetworkInfo whose detailed state matches the requested state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        app.sendBroadcast(new Intent("").putExtra("", info));
        // Idling the main looper runs the receivers before the caller checks the tags.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
