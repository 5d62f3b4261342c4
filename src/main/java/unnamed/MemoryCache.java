package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * Common API for memory caches
 *
 */
public interface MemoryCache {

	boolean put(String key, Bitmap value);

	Bitmap get(String key);

	Bitmap remove(String key);

	/** Returns all keys of cache */
	Collection<String> keys();

	void clear();
}
