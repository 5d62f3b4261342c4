/*
 * Saves the current time under a key via PreferenceHelper, then reports whether more than 48 hours
 * have passed since that saved time.
 */
package unnamed;

/**
 * <p>
 *     记录时间戳，并判断距记录时间是否已超过 48 小时
 * </p>
 */
public class CacheExpiry {

    /**
     * Equals 172,800,000 ms; the int product fits without overflow.
     */
    private static final long expiryMillis = 48 * 60 * 60 * 1000;

    public static void markCurrentTime(String key) {
        com.obraren.tool.utils.PreferenceHelper.putLong(key, System.currentTimeMillis());
    }

    public static boolean isExpired(String key) {
        return (System.currentTimeMillis() - getRecordedTime(key)) > expiryMillis;
    }

    public static long getRecordedTime(String key) {
        return com.obraren.tool.utils.PreferenceHelper.getLong(key);
    }
}
