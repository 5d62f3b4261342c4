/*
 * Holds one constant, NONE, which the static initializer sets to zero.
 */
package unnamed;

public class AliveMarker {
    public static final int NONE;

    static {
        NONE = 0;
        String tag = "ALIVE3." + AliveMarker.class.getSimpleName();
    }
}
