/*
 * Exposes one integer flag, assigned zero in the static initializer.
 */
package unnamed;

public class AliveLogTag {

    /** 普通log 标识*/
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        /**log 标识TAG*/
        String logTag = "ALIVE3." + AliveLogTag.class.getSimpleName();
    }

}
