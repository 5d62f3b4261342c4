/*
 * Tests AdCacheManager, the singleton that keeps loaded RewardVideoSource loaders per ad position.
 * loader() builds a source from a minimal position item, and the first two tests add, look up,
 * take and remove loaders directly. The third checks that a full AdWorker load fills the cache,
 * that a second worker for the same position reuses the cached loader, and that showing it empties
 * the position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.umengcore.UmengSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    /**
     * Only slot id, ecpm and ad type are set; the context passed in decides whether the cache
     * accepts the loader, as the second test shows.
     */
    static RewardVideoSource loader(Context context, String slotId, double ecpm, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(slotId);
        item.setEcpm(ecpm);
        item.setAdType(adType);
        return new RewardVideoSource(context, new UmengSource(), item, null, new AdWorkerParams(), "scene");
    }

    @Test
    public void cachedLoadersComeBackPerPositionHighestEcpmFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCacheManager cache = AdCacheManager.getInstance();
        RewardVideoSource low = loader(activity, "slot-low", 10, 4);
        RewardVideoSource high = loader(activity, "slot-high", 80, 4);
        RewardVideoSource other = loader(activity, "slot-b", 30, 4);

        // low goes in before high, so getting high back below shows ordering by ecpm (80 over 10),
        // not by insertion.
        cache.addToCache("pos-a", low);
        cache.addToCache("pos-a", high);
        cache.addToCache("pos-b", other);

        assertTrue(cache.hasCache("pos-a"));
        assertSame(high, cache.findCachedLoader("pos-a"));
        // Positions are kept apart: pos-b's loader at ecpm 30 is returned for pos-b and never
        // competes with pos-a's.
        assertSame(other, cache.takeCachedLoader("pos-b"));
        // Session lookup finds low even though high ranks first, and it needs both the right
        // position and a non-null session id.
        assertSame(low, cache.findLoaderBySession("pos-a", low.getSessionId(), AdCacheManager.MODE_SINGLE));
        assertNull(cache.findLoaderBySession("pos-a", null, AdCacheManager.MODE_SINGLE));
        assertNull(cache.findLoaderBySession("pos-b", low.getSessionId(), AdCacheManager.MODE_SINGLE));

        // Removing the top loader promotes the next highest, low at ecpm 10.
        cache.removeCachedLoader("pos-a", high);
        assertSame(low, cache.findCachedLoader("pos-a"));
        assertFalse(cache.hasCache("pos-none"));
    }

    @Test
    public void aLoaderWithoutActivityIsNotCached() {
        // The application context is not an Activity, and addToCache drops a loader built on it.
        RewardVideoSource noActivity = loader(RuntimeEnvironment.getApplication(), "slot-c", 50, 4);
        AdCacheManager.getInstance().addToCache("pos-c", noActivity);
        assertFalse(AdCacheManager.getInstance().hasCache("pos-c"));
        assertNull(AdCacheManager.getInstance().findCachedLoader("pos-c"));
    }

    @Test
    public void aLoadedWorkerFillsTheCacheAndTheNextLoadOfItsPositionTakesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Configures position "cached-video" with ad type 1 and slot "1001" before either worker
        // loads it.
        AdPositions.configure("cached-video", 1, "1001");
        AdWorker first = new AdWorker(activity, new SceneAdRequest("cached-video"));
        first.load();
        // The load completes on the main looper; after idling, the worker's succeeded loader is
        // the cached one.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first.getSucceedLoader(), AdCacheManager.getInstance().findCachedLoader("cached-video"));

        RecordingAdListener listener = new RecordingAdListener();
        AdWorker second = new AdWorker(activity, new SceneAdRequest("cached-video"), null, listener);
        // No idle is needed: the second load is served from the cache at once, so its succeeded
        // loader is already the first worker's.
        second.load();
        assertSame(first.getSucceedLoader(), second.getSucceedLoader());
        second.show(activity);
        // Showing opens a dialog, and dismissing it drives the reward and closed callbacks, which
        // arrive after the idle.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), listener.events);
        // a shown ad leaves the cache
        assertFalse(AdCacheManager.getInstance().hasCache("cached-video"));
    }
}
