/*
 * Specializes SceneBaseConfig for WebMessageData, with constructors that pass default, server and
 * web values straight to the base class.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.SceneBaseConfig;

public class SceneAdConfig extends SceneBaseConfig<WebMessageData> {

    public static final int DEFAULT_VALUE = 0;

    public SceneAdConfig() {
    }

    public SceneAdConfig(int defaultVal) {
        super(defaultVal);
    }

    public SceneAdConfig(int serverVal, WebMessageData webVal) {
        super(serverVal, webVal);
    }
}
