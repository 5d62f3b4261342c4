/*
 * Holds the network layer's cookies: readCookies returns the text saved in preferences under
 * "anet_cookies", or an empty string when none is saved.
 */
package unnamed;

import com.obraren.tool.utils.PreferenceHelper;

/**
 * 网络层的 Cookie：保存的 Cookie 文本及加载后的数据
 */
final class CookieStore {

    private static final String COOKIE_KEY = "anet_cookies";

    static volatile CookieData cookieData;

    private CookieStore() {
    }

    static String readCookies() {
        return PreferenceHelper.getString(COOKIE_KEY, "");
    }

    static final class CookieData {
        final String cookies;

        CookieData(String cookies) {
            this.cookies = cookies;
        }
    }
}
