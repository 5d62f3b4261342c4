package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Disk cache of images (DiskCache2) on the served image loader's BaseDiskCache: one file a key in the cache
 * folder, named by the StringConverter.
 */
public abstract class BaseFileCache extends BaseDiskCache implements DiskCache {

    public BaseFileCache(File cacheDir) {
        super(cacheDir);
    }

    public BaseFileCache(File cacheDir, File reserveCacheDir) {
        super(cacheDir, reserveCacheDir);
    }

    public BaseFileCache(File cacheDir, File reserveCacheDir, final StringConverter keyGenerator) {
        super(cacheDir, reserveCacheDir, keyGenerator::convert);
    }

    @Override
    public boolean putStream(String key, InputStream imageStream, StreamUtils.CopyListener listener) throws IOException {
        return save(key, imageStream, listener);
    }

    @Override
    public boolean putBitmap(String key, Bitmap bitmap) throws IOException {
        return save(key, bitmap);
    }
}
