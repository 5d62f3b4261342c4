package unnamed;

import com.obraren.tool.network.NetworkTokenManager;

/**
 * Addresses of the app's web pages, on the server that the app.server setting names.
 */
public class UrlConfig {

    public static String getPrimaryUrl() {
        return NetworkTokenManager.forUrl("/");
    }

    public static String getAltUrl() {
        return NetworkTokenManager.forUrl("/");
    }
}
