/*
 * Checks the instant-app callback path. InstantJsonBuilder must produce a JSON parameter.
 * UriChangeObserver, on a content change, must query the changed uri and report the code and
 * message to a Callback along with its params. ResultProvider answers each query with a single row
 * whose code is the uri's last path segment, so the expected code is chosen in the uri. The test
 * registers the observer, which must remove itself after answering.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.nearme.instant.router.callback.Callback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InstantCallbackTest {

    /**
     * setupContentProvider registers this provider under the authority instant.test; only query
     * returns anything useful.
     */
    public static class ResultProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"code", "msg"});
            cursor.addRow(new Object[]{Integer.parseInt(uri.getLastPathSegment()), "done"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fromParameterIsJson() throws Exception {
        JSONObject json = new JSONObject(new InstantJsonBuilder().setScene("scan").setTraceId("t1").set("k", "v").build());
        // The scene and the trace id are stored under the short keys m and t, while set keeps its
        // key as given.
        assertEquals("scan", json.getString("m"));
        assertEquals("t1", json.getString("t"));
        assertEquals("v", json.getString("k"));
    }

    @Test
    public void changedUriAnswersTheCallbackOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ResultProvider.class, "instant.test");
        Uri uri = Uri.parse("content://instant.test/result/7");
        // The callback may run on another thread, so a latch and single-element arrays carry its
        // result back to the test.
        CountDownLatch answered = new CountDownLatch(1);
        Callback.Response[] response = new Callback.Response[1];
        Map<String, Object> params = Collections.singletonMap("id", 1);
        Object[] paramsSeen = new Object[1];
        UriChangeObserver observer = new UriChangeObserver(context, params, new Callback() {
            @Override
            public void onResponse(Map<String, Object> p, Response r) {
                paramsSeen[0] = p;
                response[0] = r;
                answered.countDown();
            }
        }, uri);
        // false watches only this exact uri, not the uris below it.
        context.getContentResolver().registerContentObserver(uri, false, observer);

        // notifyChange makes the observer query the provider and call onResponse.
        context.getContentResolver().notifyChange(uri, null);
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        // The same params map given to the constructor comes back in the callback.
        assertEquals(params, paramsSeen[0]);
        assertEquals(7, response[0].getCode());
        assertEquals("done", response[0].getMsg());
        // Unregistering can happen after the callback, so the test polls for up to 50 x 20 ms
        // before checking that no observer is left on the uri.
        for (int i = 0; i < 50 && !shadowOf(context.getContentResolver()).getContentObservers(uri).isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(context.getContentResolver()).getContentObservers(uri).isEmpty());
    }
}
