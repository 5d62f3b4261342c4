/*
 * Tells whether a millisecond timestamp lies at least one day before now.
 */
package unnamed;

/**
 *
 * 时间相关工具
 *
 */
public class DayUtils {
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 指定的时间距今是否已满1天（已满1天为true）
     */
    public static boolean isOlderThanDay(long timeMills) {
        // A timestamp in the future gives a negative difference, so the result is false.
        return (System.currentTimeMillis() - timeMills) >= ONE_DAY_MILLIS;
    }
}
