/*
 * Holds the key string marking whether the app is in the foreground.
 */
package unnamed;

public class ForegroundKeys {

    /**
     * 前台状态
     */
    public static final String KEY_FOREGROUND = "is_foreground";
}
