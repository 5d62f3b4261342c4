/*
 * Checks that when PlaqueAfterSplashService's interstitial fails to show, show() runs the finish
 * callback given to preload exactly once. An activity is set up first, and the main looper is
 * idled after preload and after show so posted work finishes before the single recorded "finish"
 * is checked.
 */
package com.obraren.business.service.newuser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaqueAfterSplashServiceTest {

    @Test
    public void aFailedShowOfTheUnconfiguredInterstitialEndsTheFlowOnce() {
        Robolectric.buildActivity(Activity.class).setup();
        List<String> finishes = new ArrayList<>();
        PlaqueAfterSplashService service = new PlaqueAfterSplashService();
        service.preload(() -> finishes.add("finish"));
        shadowOf(Looper.getMainLooper()).idle();
        service.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("finish"), finishes);
    }
}
