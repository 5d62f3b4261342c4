/*
 * Exercises eCPM bookkeeping: show counting through AdShowCounter, price lookup and per-day totals
 * through the EcpmManager singleton, and threshold counting in AdBehaviorTracker, which keeps its
 * figures in PreferenceHelper. Each loader comes from AdCacheTest.loader and carries a slot id, an
 * eCPM and a position type. The singletons and the preference store keep state between calls, so
 * each assertion depends on the order of the reports made before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.obraren.analysis.AdStatKeys;
import com.obraren.analysis.behavior.AdBehaviorTracker;
import com.obraren.tool.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EcpmTrackingTest {

    @Test
    public void strategiesCountShowsAndPriceTheLoadedAd() {
        List<String> reported = new ArrayList<>();
        AdShowCounter counter = new AdShowCounter();
        // Each counted loadAd passes the running count to the callback as a string, so the list
        // only grows for the position types that are counted.
        counter.loadAd(AdCacheTest.loader(RuntimeEnvironment.getApplication(), "slot-v", 60, 4), reported::add);
        counter.loadAd(AdCacheTest.loader(RuntimeEnvironment.getApplication(), "slot-f", 80, 2), reported::add);
        counter.loadAd(AdCacheTest.loader(RuntimeEnvironment.getApplication(), "slot-w", 80, 6), reported::add);
        // Only position types 4 and 6 are counted.
        assertEquals(2, reported.size());
        // Two counted shows report consecutive numbers, whatever count they start from.
        assertEquals(Integer.parseInt(reported.get(0)) + 1, Integer.parseInt(reported.get(1)));

        List<BigDecimal> prices = new ArrayList<>();
        EcpmManager.getInstance().getEcpm(4, "", "slot-v", 60, prices::add);
        // compareTo is used because BigDecimal.equals also compares scale, so 60 and 60.0 would
        // not be equal.
        assertEquals(0, BigDecimal.valueOf(60).compareTo(prices.get(0)));

        // With one show at 60, the result is 60 x 100 / 1000 = 6, formatted with three decimal
        // places.
        List<String> arpu = new ArrayList<>();
        EcpmManager.getInstance().loadAd(AdCacheTest.loader(RuntimeEnvironment.getApplication(), "slot-v", 60, 4), arpu::add);
        // The day's total eCPM x 100 / 1000; the hidden date format makes every show the first of a day.
        assertEquals("6.000", arpu.get(0));
    }

    @Test
    public void behaviorTrackerCountsShowsOfEcpmFiftyAndUpUntilTheLimit() {
        AdBehaviorTracker tracker = AdBehaviorTracker.getInstance();
        // Only 60 and 80 reach 50, so the count becomes 2, while the sum includes every report: 60
        // + 20 + 80 = 140.
        tracker.onEcpmReported(60, "1616");
        tracker.onEcpmReported(20, "1616");
        tracker.onEcpmReported(80, "1616");
        assertEquals(2, PreferenceHelper.getInt(AdStatKeys.EcpmStatKeys.over50EcpmTimes));
        assertEquals(140.0, PreferenceHelper.getDouble(AdStatKeys.EcpmStatKeys.sumEcpm), 0.001);

        // Once the reporting switch is off nothing more is counted.
        PreferenceHelper.putBoolean(AdStatKeys.EcpmStatKeys.showUploadAdShowTimes, false);
        // This value would raise the count to 3 if it were counted, yet the count stays at 2.
        tracker.onEcpmReported(90, "1616");
        assertEquals(2, PreferenceHelper.getInt(AdStatKeys.EcpmStatKeys.over50EcpmTimes));
    }
}
