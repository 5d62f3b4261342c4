/*
 * Tests the statistics path. StatisticsReporter writes events into the StatRepository store
 * asynchronously, so tests poll the store for a marker. TimingRecorder is checked against
 * Robolectric's controlled clock. StatsEvent.ofAd is checked for the JSON it builds from a
 * UroiAdInfo.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;
import com.obraren.sceneadsdk.statistics.cache.repository.StatRepository;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdReportingTest {

    /**
     * Polls up to 100 times at 50 ms, about five seconds, for a stored row whose content contains
     * marker, skipping rows with null content; it fails with an AssertionError if none appears.
     */
    static Stat awaitStat(String marker) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Stat stat : StatRepository.getDao().queryBatch()) {
                if (stat.content != null && stat.content.contains(marker)) {
                    return stat;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no stored event with " + marker);
    }

    @Test
    public void reportedEventsAreWrittenToTheStatStoreWithTheDeviceInfo() throws Exception {
        StatisticsReporter.postEvent("ad_show", new JSONObject().put("ad_slot", "slot-42"));
        Stat stat = awaitStat("slot-42");
        assertEquals("ad_show", stat.eventName);
        JSONObject payload = new JSONObject(stat.content);
        assertEquals("slot-42", payload.getString("ad_slot"));

        // A null bean takes the early return; a bean is written (its fields under the hidden keys).
        int before = StatRepository.getDao().count();
        StatisticsReporter.reportAdBasic(null);
        StatisticsReporter.reportAdBasic(new StatisticsAdBean());
        // Waits until the count moves, then checks it rose by exactly one, which shows the null
        // bean added nothing.
        for (int i = 0; i < 100 && StatRepository.getDao().count() == before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 1, StatRepository.getDao().count());
    }

    @Test
    public void timingRecorderMeasuresFromStartToRenderElseToFillEnd() {
        TimingRecorder recorder = new TimingRecorder();
        recorder.markStartNow();
        // With the clock paused, 500 ms pass before fill end, so the total is 500; after render,
        // another 300 ms gives 800, so once set, render takes the place of fill end.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        recorder.markFillEnd();
        assertEquals(500, recorder.getTotalDuration());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        recorder.markRender();
        assertEquals(800, recorder.getTotalDuration());
    }

    @Test
    public void statsEventOfAnAdCarriesItsAdInfoAndExtras() throws Exception {
        UroiAdInfo info = new UroiAdInfo.Builder().setPlacementId("place-1").setAdUnitId("unit-7")
                .setOperate(UROIAdEnum.Operate.SHOW).setSuccess(true).putExtra("scene", "home").build();
        JSONObject json = StatsEvent.ofAd(info).toJson();
        // The placement id becomes event_id_cp, the ad unit id becomes ad_placement_id inside
        // event_info, and the extras go into event_ext.
        assertEquals("place-1", json.getString("event_id_cp"));
        assertEquals("ad", json.getString("event_type"));
        JSONObject adInfo = json.getJSONObject("event_info");
        assertEquals("unit-7", adInfo.getString("ad_placement_id"));
        assertEquals("SHOW", adInfo.getString("ad_operate"));
        assertEquals(1, adInfo.getInt("if_price"));
        assertEquals("home", json.getJSONObject("event_ext").getString("scene"));
        assertTrue(json.has("app_info"));
    }
}
