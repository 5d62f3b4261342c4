/*
 * Wraps an Integer in the base config type, tagged with type code 1.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.SceneBaseConfig;

public class IntResult extends SceneBaseConfig<Integer> {

    public static final int TYPE_INTEGER = 1;

    public IntResult(Integer value) {
        super(TYPE_INTEGER, value);
    }
}
