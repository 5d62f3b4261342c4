/*
 * Checks AdAllowanceChecker's answer with the cached flag off and on: off answers false at once,
 * on answers true only after five seconds of main-looper time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAllowanceTest {

    @Test
    public void adsAreAllowedFiveSecondsLaterOnlyOnceTheFlagIsCached() {
        List<Boolean> answers = new ArrayList<>();
        AppConfig.setCachedFlag(false);
        AdAllowanceChecker.checkAllowed(answers::add);
        assertEquals(List.of(false), answers);

        AppConfig.setCachedFlag(true);
        AdAllowanceChecker.checkAllowed(answers::add);
        // With the flag on nothing is answered synchronously; the size stays one from the earlier
        // false.
        assertEquals(1, answers.size());
        // idleFor advances the looper clock by five seconds, which runs the delayed callback.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(false, true), answers);
    }
}
