/*
 * Wraps an integer code in the base code type and names three code constants, 1 to 3.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseCodeType;

public class AdType extends BaseCodeType {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public AdType(int code) {
        super(code);
    }
}
