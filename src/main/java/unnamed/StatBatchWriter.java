package unnamed;

import com.obraren.sceneadsdk.base.utils.TimeUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * Builds the upload body of a batch of cached events and hands it to its source.
 */
final class StatBatchWriter {

    private final StatSource source;

    StatBatchWriter(StatSource source) {
        this.source = source;
    }

    void submit(List<Stat> stats) {
        if (stats == null || stats.isEmpty()) {
            return;
        }
        JSONObject batch = StatUtils.buildUploadJson(stats, TimeUtils.getCurrentTime());
        if (batch != null) {
            source.upload(batch);
        }
    }
}
