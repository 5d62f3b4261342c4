/*
 * Checks date formatting, the day-age test and unit conversions by calling static helpers with
 * fixed inputs and comparing against exact expected outputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateAndUnitsTest {

    @Test
    public void formatsDatesAndTellsDayAge() {
        Calendar calendar = Calendar.getInstance();
        // Seconds are set to 0 but milliseconds keep the current value; the patterns used show
        // minutes at most, so that leftover never shows in the output.
        calendar.set(2026, Calendar.DECEMBER, 16, 9, 5, 0);
        assertEquals("2026-12-16 09:05", DateFormatUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm", Locale.US));
        assertEquals("16/12", DateFormatUtils.formatMillis(calendar.getTimeInMillis(), "dd/MM"));
        assertEquals("December", DateFormatUtils.formatDate(calendar.getTime(), "MMMM", Locale.US));
        assertEquals("Dezember", DateFormatUtils.formatDate(calendar.getTime(), "MMMM", Locale.GERMAN));
        assertEquals("", DateFormatUtils.formatMillis(0, "qq")); // a pattern SimpleDateFormat refuses

        long hour = 60 * 60 * 1000L;
        // 25 and 23 hours bracket a one-day boundary with an hour of margin on each side, so the
        // time taken by the test cannot flip the result.
        assertTrue(DayUtils.isOlderThanDay(System.currentTimeMillis() - 25 * hour));
        assertFalse(DayUtils.isOlderThanDay(System.currentTimeMillis() - 23 * hour));
    }

    @Test
    public void convertsUnits() {
        assertEquals(Math.PI, UnitConversions.degreesToRadians(180), 1e-12);
        assertEquals(90, UnitConversions.radiansToDegrees(Math.PI / 2), 1e-12);
        // 10 m/s times 3.6 gives 36 km/h, and the next line turns 36 back into 10.
        assertEquals(36, UnitConversions.msToKmh(10), 1e-12);
        assertEquals(10, UnitConversions.kmhToMs(36), 1e-12);
        // 150 s gives 2 minutes and 3999 ms gives 3 seconds, so both conversions truncate rather
        // than round.
        assertEquals(2, UnitConversions.secondsToMinutes(150));
        assertEquals(3, UnitConversions.millisToSeconds(3999));
        assertEquals(0, UnitConversions.kelvinToCelsius(273));
        // 1 km is 1000 m and 500000 m is 500 km, so the sum of 1500 checks both directions in one
        // assertion.
        assertEquals(1500, UnitConversions.kilometersToMetres(1) + UnitConversions.metresToKilometres(500_000));
        // 2500 g becomes 2 kg with the remainder dropped, so converting back gives 2000 rather
        // than 2500.
        assertEquals(2000, UnitConversions.kilogramsToGrams(UnitConversions.gramsToKilograms(2500)));
    }
}
