/*
 * Formats dates and millisecond times with SimpleDateFormat instances cached per pattern and
 * locale, one instance per thread, and compares times with a fixed cutoff. Every formatter lookup
 * goes through the synchronized getFormat, which keeps one ThreadLocal per pattern-and-locale key.
 * Formatting errors turn into "" instead of exceptions.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.app.TextCodec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    public static final String PATTERN_SHORT = TextCodec.decode("");
    public static final String DEFAULT_PATTERN = TextCodec.decode("");
    /**
     * The key is the pattern concatenated with the locale's string form, so a null locale gets its
     * own key ending in "null" even though its formatter uses the default locale.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * A null or empty pattern falls back to DEFAULT_PATTERN. An IllegalArgumentException from
     * format leaves the result as "".
     */
    public static String formatMillis(long millis, String pattern) {

        String pattern2 = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        SimpleDateFormat df = getFormat(pattern2, Locale.getDefault());
        if (df == null) {
            return "";
        }
        String result = "";
        try {
            // SimpleDateFormat.format(Object) accepts the boxed long as a millisecond instant.
            result = df.format(millis);
        } catch (IllegalArgumentException e) {
        }
        return result;
    }

    /**
     * 按传入的日期格式和语言环境把{@code date}格式化为字符串，格式为空时使用{@link #DEFAULT_PATTERN}
     */
    public static String formatDate(Date date, String pattern, Locale locale) {

        String pattern2;
        if (TextUtils.isEmpty(pattern)) {
            pattern2 = DEFAULT_PATTERN;
        } else {
            pattern2 = pattern;
        }
        String result = "";
        SimpleDateFormat df = getFormat(pattern2, locale);
        if (df == null) {
            return result;
        }
        try {
            result = df.format(date);
        } catch (IllegalArgumentException e) {
        }
        return result;
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        return formatDate(date, pattern, Locale.getDefault());
    }

    // 每个格式缓存一个线程独立的 SimpleDateFormat
    private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {

        // The lock guards only the HashMap. The formatter that is returned belongs to the calling
        // thread, so callers may use it without further locking.
        ThreadLocal<SimpleDateFormat> format = formatCache.get(pattern + locale);
        if (format == null) {
            final ThreadLocal<SimpleDateFormat> format2 = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    SimpleDateFormat df = null;
                    try {
                        // A null locale is built with Locale.getDefault().
                        if (locale == null) {
                            df = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            df = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {
                    }
                    return df;
                }
            };
            // This get builds the current thread's formatter. A null result means the pattern was
            // rejected, so the ThreadLocal is not cached, the next call tries again, and callers
            // get null, which the format methods turn into "".
            if (format2.get() != null) {
                formatCache.put(pattern + locale, format2);
            }
            format = format2;
        }
        // For a cached ThreadLocal, a thread that has not used it yet builds its own formatter
        // here through initialValue.
        return format.get();
    }

    public static String formatWithLocale(Date date, Locale locale) {
        return formatDate(date, DEFAULT_PATTERN, locale);
    }

    public static String formatDefault(Date date) {
        return formatDateWithPattern(date, DEFAULT_PATTERN);
    }

    /**
     * 判断日期是否在固定的截止日期之后
     *
     * @param date 指定日期
     * @return 是否在截止日期之后
     */
    public static boolean isAfterCutoff(Date date) {

        try {

            // The cutoff text is parsed on every call with DEFAULT_PATTERN. A ParseException makes
            // the method return false. A date equal to the cutoff is not after it, so that also
            // gives false.
            SimpleDateFormat format = getFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date cutoff = format.parse(TextCodec.decode(""));
            return date.after(cutoff);
        } catch (ParseException e) {

        }

        return false;
    }

    /**
     * Returns true only when installTime, in epoch milliseconds, is strictly later than the
     * cutoff. For example, a cutoff at 1000 ms with installTime 1500 gives true, and installTime
     * 1000 gives false. A parse failure or a null cutoff also gives false.
     */
    public static boolean isBeforeCutoff(long installTime) {

        try {

            SimpleDateFormat format = getFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date cutoff = format.parse(TextCodec.decode(""));
            if (cutoff == null) {
                return false;
            }

            return cutoff.getTime() < installTime;
        } catch (ParseException e) {

        }

        return false;
    }
}
