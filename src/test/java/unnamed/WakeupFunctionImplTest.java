/*
 * Checks WakeupFunctionImpl on a host without the Mob SDK. It starts out not woken, and a single
 * onWakeup call sets the flag and writes exactly one StatisticsManager log entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WakeupFunctionImplTest {

    @Test
    public void wakeupMarksTheFunctionWokenAndReportsIt() {
        WakeupFunctionImpl wakeup = new WakeupFunctionImpl();
        wakeup.setEnable(true);
        wakeup.registerWakeupListener();
        assertFalse(wakeup.isWakeup());
        assertFalse("no Mob SDK on this host", wakeup.isMob());
        assertFalse(wakeup.isUMeng());
        assertNotNull(wakeup.getUmengFunction());

        wakeup.onWakeup();
        assertTrue(wakeup.isWakeup());
        // Counting the entries instead of matching their text means a second report from onWakeup
        // would also fail the test.
        assertEquals(1, ShadowLog.getLogsForTag("StatisticsManager").size());
    }
}
