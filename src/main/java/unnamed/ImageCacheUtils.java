/*
 * Helpers for memory-cache keys of the form uri_WIDTHxHEIGHT. They build such keys, find or remove
 * entries by key prefix, and order keys by the part before the last underscore.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ImageCacheUtils {

    private static final String keySeparator = "_";
    private static final String sizeSeparator = "x";



    private ImageCacheUtils() {
    }

    public static List<Bitmap> getBitmapsWithPrefix(String prefix, MemoryCache memoryCache) {
        List<Bitmap> result = new ArrayList<>();
        // Every key starting with the prefix matches, so a prefix such as a bare URI also matches
        // keys for other URIs that begin with it.
        for (String key : memoryCache.keys()) {
            if (key.startsWith(prefix)) {
                result.add(memoryCache.get(key));
            }
        }
        return result;
    }

    public static List<String> getKeysWithPrefix(String prefix, MemoryCache memoryCache) {
        List<String> result = new ArrayList<>();
        for (String key : memoryCache.keys()) {
            if (key.startsWith(prefix)) {
                result.add(key);
            }
        }
        return result;
    }

    /**
     * For example, the URI img.png with a 100 by 50 size gives img.png_100x50.
     */
    public static String buildKey(String imageUri, ImageSize targetSize) {
        return new StringBuilder(imageUri)
                .append(keySeparator)
                .append(targetSize.getWidth()).append(sizeSeparator).append(targetSize.getHeight())
                .toString();
    }

    /**
     * Only the text before the last "_" is compared, so img.png_100x50 and img.png_200x100 compare
     * equal as the same image at different sizes. It expects keys in the form produced by
     * buildKey.
     */
    public static Comparator<String> keyComparator() {
        return new Comparator<String>() {
            @Override public int compare(String o1, String o2) {
                return o1.substring(0, o1.lastIndexOf(keySeparator)).compareTo(o2.substring(0, o2.lastIndexOf(keySeparator)));
            }
        };
    }

    public static void removeWithPrefix(String prefix, MemoryCache memoryCache) {
        // Keys are collected first and removed afterwards, so the cache is not changed while its
        // key collection is being walked.
        List<String> keysToRemove = new ArrayList<>();
        for (String key : memoryCache.keys()) {
            if (key.startsWith(prefix)) {
                keysToRemove.add(key);
            }
        }
        for (String key : keysToRemove) {
            memoryCache.remove(key);
        }
    }

}
