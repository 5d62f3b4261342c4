package unnamed;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * A cached ad loader. Entries sort by eCPM, highest first, then by the time they were cached, oldest
 * first; an entry equals every entry of the same loader.
 */
final class CacheEntry implements Comparable<CacheEntry> {

    private static final long EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(30);

    final AdLoader loader;

    private CacheEntry(AdLoader loader) {
        this.loader = loader;
    }

    static CacheEntry of(AdLoader loader) {
        return new CacheEntry(loader);
    }

    boolean isExpired() {
        return System.currentTimeMillis() - loader.getCacheTime() > EXPIRE_MILLIS;
    }

    @Override
    public int compareTo(@NonNull CacheEntry other) {
        if (loader == other.loader) {
            return 0;
        }
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        int byTime = Long.compare(loader.getCacheTime(), other.loader.getCacheTime());
        return byTime != 0 ? byTime
                : Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }

    @NonNull
    @Override
    public String toString() {
        return loader.getPositionId() + "(" + loader.getEcpm() + ")";
    }
}
