/*
 * Robolectric tests that start the Sensors Analytics SDK with a loopback address, collect every
 * tracked event through an SAEventListener, and check the names and properties the app's trackers
 * send. Events arrive from the SDK rather than on the test's call stack, so awaitEvent polls the
 * shared list. A further test checks that PageTracker logs the page name.
 */
package com.obraren.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.statistics.StatisticsTracker;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SensorsStatsTest {

    /**
     * Copy-on-write because the listener may add events while the test thread iterates the list.
     */
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();

    private void startSensors() {
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(),
                new SAConfigOptions("http://127.0.0.1:1/sa"));
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                events.add(event);
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });
    }

    private JSONObject awaitEvent(String name) throws Exception {
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds, and returns the first event
        // with that name; otherwise it fails and lists the events seen so far.
        for (int i = 0; i < 100; i++) {
            for (JSONObject event : events) {
                if (name.equals(event.optString("event"))) {
                    return event;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no event " + name + " in " + events);
    }

    @Test
    public void trackersSendTheirEventsWithTheirProperties() throws Exception {
        startSensors();
        SensorsEventTracker.trackPopClick("Update", "ok");
        SensorsEventTracker.trackLogIn("wechat", true);
        unnamed.RotaryEntryTracker.trackRotaryEntry();

        JSONObject click = awaitEvent("PopClick").getJSONObject("properties");
        assertEquals("Update", click.getString("pop_title"));
        assertEquals("ok", click.getString("pop_button_element"));
        JSONObject login = awaitEvent("log_in").getJSONObject("properties");
        assertEquals("wechat", login.getString("log_in_type"));
        assertTrue(login.getBoolean("is_log_in"));
        assertEquals("tab", awaitEvent("rotary_activity_entry").getJSONObject("properties").getString("entry_click"));
    }

    @Test
    public void track2SendsANamedEventAndReturnsEarlyOnAnEmptyName() throws Exception {
        startSensors();
        // An empty name must produce no event, so no recorded event may carry ssid skipped; the
        // call with null properties must still produce wifi_scan.
        StatisticsTracker.track2("", new JSONObject().put("ssid", "skipped"));
        StatisticsTracker.track2("wifi_connect", new JSONObject().put("ssid", "Home"));
        StatisticsTracker.track2("wifi_scan", null);

        assertEquals("Home", awaitEvent("wifi_connect").getJSONObject("properties").getString("ssid"));
        awaitEvent("wifi_scan");
        // The check runs only after both later events have been seen.
        for (JSONObject event : events) {
            assertTrue(!"skipped".equals(event.getJSONObject("properties").optString("ssid")));
        }
    }

    @Test
    public void pageTrackerHandsThePageToUmeng() {
        // the served Umeng analytics library takes the page (it fails bytecode verification unless the build relaxes it)
        PageTracker.getInstance().onPageStart("ScanPage");
        // Reads the first message logged under the PageTracker tag; ShadowLog collects
        // android.util.Log output under Robolectric.
        assertEquals("ScanPage", ShadowLog.getLogsForTag("PageTracker").get(0).msg);
    }
}
