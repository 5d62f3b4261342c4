/*
 * Checks that MclSdk.initialize records the app key, so configure reports success once and
 * isAvailable accepts only that key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MclSdkTest {

    @Test
    public void initializeMakesTheAppKeyAvailableAndConfigureSucceed() {
        List<Boolean> configured = new ArrayList<>();
        MclSdk.initialize(RuntimeEnvironment.getApplication(), "key-1", "secret-1");
        // Each boolean that configure hands to its callback is collected, so the test can assert
        // that exactly one result, true, came back.
        MclSdk.configure(1, configured::add);

        assertTrue(MclSdk.isAvailable("key-1", 0));
        assertFalse(MclSdk.isAvailable("other-key", 0));
        assertEquals(1, configured.size());
        assertTrue(configured.get(0));
    }
}
