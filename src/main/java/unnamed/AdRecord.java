/*
 * An immutable record of one in-app guide: its target package, deep link, countdown seconds and
 * two flags, plus a growing list of tags from the handlers that showed it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内引导的记录: 引导的应用、深链、倒计时秒数, 以及展示过它的处理器标识
 */
public final class AdRecord {

    private final String packageName;
    private final String deepLink;
    private final long durationSeconds;
    private final boolean ready;
    private final boolean allowed;
    /**
     * This list is the only mutable part: recordTag appends to it under the record's lock, while
     * code in this package can also read it directly.
     */
    final List<String> tags = new ArrayList<>();

    public AdRecord(String packageName, String deepLink, long durationSeconds, boolean ready, boolean allowed) {
        this.packageName = packageName;
        this.deepLink = deepLink;
        this.durationSeconds = durationSeconds;
        this.ready = ready;
        this.allowed = allowed;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public synchronized void recordTag(String tag) {
        tags.add(tag);
    }
}
