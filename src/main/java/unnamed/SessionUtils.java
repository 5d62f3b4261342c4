/*
 * Static helpers that share no state: one builds a session id from the clock plus random digits,
 * and the other splits a query string into ContentValues.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Random;

/**
 * <p>生成sessionid与 将 url 后面的参数封装到ContentValues的工具类 </p>
 */
public final class SessionUtils {

    /**
     * 生成6位随机数
     * @return 6位随机数
     */
    private static String randomSuffix() {
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder();
        // Each nextInt(10) adds one digit from 0 to 9, so the loop ends after exactly six appends;
        // leading zeros survive because the result is a string, e.g. digits 0,4,7,1,0,9 give
        // "047109".
        while (stringBuilder.length() < 6) {
            stringBuilder.append(random.nextInt(10));
        }
        return stringBuilder.toString();
    }

    /**
     * 创建sessionid
     *
     * @return sessionid
     */
    public static String createSessionId() {
        long currentTimestamp = System.currentTimeMillis();

        // Starting from a String makes this concatenation rather than numeric addition, so a
        // 13-digit millisecond count followed by six digits gives a 19-character id; two calls in
        // the same millisecond differ only in their random digits.
        String sessionId = "" + currentTimestamp + randomSuffix();

        InfocLogger.debug("产生sessionid:" + sessionId);
        return sessionId;
    }

    /**
     * 将 url 后面的参数封装到ContentValues
     */
    public static ContentValues parseQueryToValues(String queryString) {
        // Null input, an empty string or a string with no '=' returns null rather than an empty
        // ContentValues, so callers must null-check.
        if (TextUtils.isEmpty(queryString) || !queryString.contains("=")) {
            return null;
        }
        InfocLogger.debug("转换数据：" + queryString);
        ContentValues contentValues = new ContentValues();
        String[] amp = queryString.split("&");
        for (int i = 0; i < amp.length; i++) {
            // split drops trailing empty parts, so "a=" gives one part and stores "a" as "". A
            // part without '=' also maps to "", "a=b=c" keeps only "b", and a repeated key
            // overwrites the earlier value; nothing is URL-decoded.
            String[] equalSign = amp[i].split("=");
            //若value为空，解决 A=  这种形式
            if (equalSign.length > 1) {
                contentValues.put(equalSign[0], equalSign[1]);
            } else {
                contentValues.put(equalSign[0], "");
            }
        }
        return contentValues;
    }
}
