/*
 * Gives Robolectric's shadow WifiManager a fixed scan list and runs it through the scan, state and
 * progress consumers, checking what each one hands on. The checks cover ProgressHelper's filtered
 * list, the SSID-matched results, the booleans from the two state consumers and the failed event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

@RunWith(RobolectricTestRunner.class)
public class WifiScanConsumersTest {

    /**
     * ScanResult's fields are public, so a test result needs only its SSID and signal level set.
     */
    private static ScanResult result(String ssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        return result;
    }

    @Test
    public void scanAndStateConsumersHandOnTheWifiManagerResults() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                result("home", -70), result("", -30), result("cafe", -60), result("home", -40)));
        List<ScanResult> scanned = wifiManager.getScanResults();

        ProgressHelper helper = new ProgressHelper();
        scanned.forEach(new ScanResultConsumer(helper));
        // Of the four results only two remain. The empty SSID is dropped, and the two home entries
        // become one that keeps -40 rather than -70, listed before cafe.
        assertEquals(2, helper.getScanResults().size());
        assertEquals("home", helper.getScanResults().get(0).SSID);
        assertEquals(-40, helper.getScanResults().get(0).level);
        assertEquals("cafe", helper.getScanResults().get(1).SSID);

        List<ScanResult> matched = new ArrayList<>();
        // Only results whose SSID appears in the given list reach the listener: the one cafe entry
        // at -60.
        new ScanResultConsumer2(Arrays.asList("cafe"), scanned).accept((com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan.ScanResultListener) matched::addAll);
        assertEquals(1, matched.size());
        assertEquals(-60, matched.get(0).level);

        List<Boolean> states = new ArrayList<>();
        // Chaining the two state consumers hands the listener true from the first and then false
        // from the second.
        Optional.of((WifiStateListener) states::add).ifPresent(WifiStateConsumer.INSTANCE.andThen(WifiStateConsumer2.INSTANCE));
        assertEquals(Arrays.asList(true, false), states);

        List<String> events = new ArrayList<>();
        // ProgressConsumer calls the event's single method exactly once, which records failed.
        Optional.of((PluginEvent) () -> events.add("failed")).ifPresent(ProgressConsumer.INSTANCE);
        assertEquals(Arrays.asList("failed"), events);
    }
}
