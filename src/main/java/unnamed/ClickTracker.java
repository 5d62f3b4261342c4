package unnamed;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;

/**
 * Counts a click in the content feed of a source.
 */
public final class ClickTracker {

    private ClickTracker() {
    }

    public static void track(ContentConfig config) {
        ContentStatistics.newRequest("content_click").config(config).request23();
    }
}
