package unnamed;

import com.nostra13.universalimageloader.utils.IoUtils;

/**
 * Stream helpers of the image disk cache (DiskCache.putStream).
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Hears how far a copy into the cache has come; the served image loader's listener. */
    public interface CopyListener extends IoUtils.CopyListener {
    }
}
