/*
 * Robolectric tests that tracked statistics land in the StatRepository database, and that a flush
 * hands them to the upload callback as one batch and then empties the store. A second test checks
 * that a wallpaper report reaches the same store with its JSON content. Storing and uploading
 * happen off the test thread, so the checks poll through waitFor or wait on a latch instead of
 * asserting at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.sceneadsdk.statistics.cache.repository.StatRepository;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatBatchingTest {

    @Test
    public void trackedEventsAreStoredAndFlushedInOneBatch() throws Exception {
        // The store outlives a test: start from an empty one.
        StatRepository.getDatabase().clearAllTables();
        List<JSONObject> batches = new ArrayList<>();
        CountDownLatch uploaded = new CountDownLatch(1);
        // The callback records each batch and opens the latch, so the test can wait for the
        // asynchronous upload and then count how many batches arrived.
        EventBatcher batcher = new EventBatcher(batch -> {
            batches.add(batch);
            uploaded.countDown();
        });
        batcher.track("open", new JSONObject().put("page", "home"));
        batcher.track("click", new JSONObject().put("button", "scan"));

        // Polling until two rows exist keeps queryBatch from running before both events are
        // stored.
        waitFor(() -> StatRepository.getDao().count() == 2);
        assertEquals(2, StatRepository.getDao().queryBatch().size());

        batcher.flush();
        // await returns false after 5 seconds, which fails the test instead of hanging it.
        assertTrue(uploaded.await(5, TimeUnit.SECONDS));
        assertEquals(1, batches.size());
        // The hidden keys put every field under ""; the last put of each event is its array of events.
        JSONArray events = batches.get(0).getJSONArray("");
        assertEquals(2, events.length());
        // Once the upload has succeeded, the stored rows are expected to be removed, so the count
        // falls back to 0.
        waitFor(() -> StatRepository.getDao().count() == 0);
    }

    @Test
    public void wallpaperReportGoesThroughTheEventTrackerIntoTheStore() throws Exception {
        WallpaperReporter.reportWallpaperSet(true);
        waitFor(() -> {
            for (com.obraren.sceneadsdk.statistics.cache.repository.Stat stat : StatRepository.getDao().queryBatch()) {
                // The stored content must match this exact JSON text, so the check depends on how
                // a single boolean field is serialized.
                if ("{\"is_set_wallpaper\":true}".equals(stat.content)) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Polls every 50 ms for up to 100 tries, about 5 seconds in all, then asserts once more so
     * that a condition which never holds fails the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
