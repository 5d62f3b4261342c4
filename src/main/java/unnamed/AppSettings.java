/*
 * Wraps a PrefsStore built from the SceneAdSdk application and a decoded label, and reads and
 * writes one string value through it with getString and putString.
 */
package unnamed;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class AppSettings{

    private final PrefsStore storage;

    public AppSettings() {
        storage = new PrefsStore(SceneAdSdk.getApplication(), TextCodec.decodeLabel(""));
    }

    public String getSavedValue() {
        return storage.getString(TextCodec.decodeLabel(""));
    }

    public void setSavedValue(String value) {
        storage.putString(TextCodec.decodeLabel(""), value);
    }
}
