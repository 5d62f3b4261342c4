/*
 * Collects string parameters in a map and serializes them as one flat JSON object when build is
 * called. Scene and trace id are stored under the short keys "m" and "t", and setting a key again
 * replaces its value. Key order in the output follows the HashMap, not the order of insertion.
 */
package unnamed;

import com.nearme.instant.router.Instant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 格式参数构建类
 */
public final class InstantJsonBuilder extends Instant.FromBuilder {
    private Map<String, String> params;

    public InstantJsonBuilder() {
        params = new HashMap<>();
    }

    @Override
    public final String build() {
        JSONObject json = new JSONObject();

        try {
            for (String key : params.keySet()) {
                json.put(key, params.get(key));
            }
        } catch (JSONException e) {
            // If a JSONException occurs, the pairs added before it are still returned.
            e.printStackTrace();
        }

        return json.toString();
    }

    @Override
    public final Instant.FromBuilder set(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public final Instant.FromBuilder setScene(String scene) {
        params.put("m", scene);
        return this;
    }

    @Override
    public final Instant.FromBuilder setTraceId(String traceId) {
        params.put("t", traceId);
        return this;
    }
}
