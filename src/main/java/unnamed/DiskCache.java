package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Common API for disk caches
 *
 */
public interface DiskCache {

	/** Returns root directory of disk cache */
	File getDirectory();

	/** Returns file of cached image */
	File get(String key);

	/** Saves image stream in disk cache */
	boolean putStream(String key, InputStream imageStream, StreamUtils.CopyListener listener) throws IOException;

	/** Saves image bitmap in disk cache */
	boolean putBitmap(String key, Bitmap bitmap) throws IOException;

	/** Removes image file associated with the key */
	boolean remove(String key);

	/** Closes disk cache */
	void close();

	/** Clears disk cache */
	void clear();
}
