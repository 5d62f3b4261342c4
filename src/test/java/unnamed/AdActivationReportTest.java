/*
 * Loads ads through AdWorker with a locally built position config and waits for the activation
 * reports that AdLoaderRegistry's strategies log under the DeviceActivateManager tag. Before each
 * test a proxy IUserService is registered; afterwards the previous service is put back. The test
 * loads a configured feed ad first, then a position with an empty slot id whose load fails.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.umengcore.UmengSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Collections;

/** The app's start hands the SDK's load results to AdLoaderRegistry, whose strategies report activation values. */
@RunWith(RobolectricTestRunner.class)
public class AdActivationReportTest {

    private IUserService previousUser;

    @Before
    public void newUser() {
        // ServiceManager is process-wide, so the earlier service is kept for restoreUser to
        // register again.
        previousUser = ServiceManager.getService(IUserService.class);
        long created = System.currentTimeMillis();
        // The proxy answers every method returning primitive long with the test's start time and
        // everything else with null; a method returning another primitive such as int or boolean
        // would throw when null is unboxed.
        ServiceManager.registerService(IUserService.class, (IUserService) Proxy.newProxyInstance(
                IUserService.class.getClassLoader(), new Class<?>[]{IUserService.class},
                (proxy, method, args) -> method.getReturnType() == long.class ? created : null));
    }

    @After
    public void restoreUser() {
        ServiceManager.registerService(IUserService.class, previousUser);
    }

    private static void load(String position, int adType, String slotId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // The platform is taken from the ad source's own type, so the item names the source that
        // serves it.
        item.setAdPlatform(new UmengSource().getSourceType());
        item.setAdType(adType);
        item.setAdId(slotId);
        item.setEcpm(12.5);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item));
        // The position's config is set on AdWorker directly before load, with the single item at
        // ecpm 12.5.
        AdWorker.setPositionConfig(position, config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdWorker(activity, new SceneAdRequest(position), null, new SimpleAdListener()).load();
        // Idling runs the load callbacks posted to the main looper; reports may still arrive
        // later, hence awaitReport polls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitReport(String prefix) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, matching by message prefix because some
        // reported values are not fixed.
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("DeviceActivateManager")) {
                if (log.msg.startsWith(prefix)) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        // assertTrue(false) fails the test with every log line under the tag in the message.
        assertTrue("no report " + prefix + " in " + ShadowLog.getLogsForTag("DeviceActivateManager"), false);
    }

    @Test
    public void loadedAdReachesEachStrategyAndFailureCountsTheSession() throws InterruptedException {
        load("feed", 4, "1001");
        awaitReport("activation 5 = ");           // AdShowCounter counted the feed ad
        awaitReport("activation 10029 = 1.250");  // AdEcpmTracker: ARPU of one 12.5 ecpm ad
        awaitReport("activation 10032 = 12.5");   // EcpmReporter

        load("no-slot", 2, "");
        awaitReport("activation 10030 = ");       // SessionCounter, on the failed load
    }
}
