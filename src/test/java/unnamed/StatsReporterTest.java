/*
 * Checks through Robolectric's captured log that a report from an AbstractStatsReporter subclass
 * reaches the StatsManager with the subclass's key at the front.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @Test
    public void aReportReachesTheManagerUnderTheReportersKey() {
        new AbstractStatsReporter() {
            @Override
            protected String getReportKey() {
                return "reporter-key";
            }

            @Override
            protected int getReportType() {
                return 7;
            }
        }.report("loaded", 7, ReportCallback.MODE_ONE, "ad-1", "ok");

        // The expected text keeps call order: key, event, then 1 where MODE_ONE was passed, then
        // ad id and result; the 7 passed after the event name is absent.
        assertTrue(ShadowLog.getLogsForTag("StatsManager").stream()
                .anyMatch(log -> log.msg.equals("reporter-key loaded 1 ad-1 ok")));
    }
}
