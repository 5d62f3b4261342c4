/*
 * Wraps another MemoryCache so that entries expire a fixed time after a successful put. Expiry is
 * lazy: get compares the recorded put time with the limit and evicts the entry from both the
 * delegate and the timestamp map before reading, so keys() can still list expired keys. Entries
 * put straight into the delegate have no timestamp and do not expire here.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements MemoryCache {

    private final MemoryCache delegate;
    private final long maxAgeMillis;
    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<String, Long>());

    public ExpiringBitmapCache(MemoryCache source, long durationSeconds) {
        delegate = source;
        // Converts seconds to milliseconds; e.g. 60 gives 60000.
        maxAgeMillis = durationSeconds * 1000L;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long cacheTime = timestamps.get(key);
        // The test is strictly greater, so an entry aged exactly maxAgeMillis is still returned.
        if (cacheTime != null && System.currentTimeMillis() - cacheTime > maxAgeMillis) {
            delegate.remove(key);
            timestamps.remove(key);
        }
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean success = delegate.put(key, value);
        if (success) {
            // The time is recorded only on success, so a rejected put leaves any older timestamp
            // in place.
            timestamps.put(key, System.currentTimeMillis());
        }
        return success;
    }
}
