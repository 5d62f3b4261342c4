package unnamed;

import org.json.JSONObject;

/**
 * Where a batch of cached stat events is uploaded.
 */
public interface StatSource {
    void upload(JSONObject batch);
}
