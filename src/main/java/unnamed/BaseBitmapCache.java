package unnamed;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

/**
 * Memory cache of bitmaps on the served image loader's BaseMemoryCache: each value is held through the
 * reference that the subclass creates (WeakBitmapReferenceFactory).
 */
public abstract class BaseBitmapCache extends BaseMemoryCache implements MemoryCache {
}
