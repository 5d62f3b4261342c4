/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the server urls. The host is the setting
 * "app.server" (a system property, shared with the app's NetworkTokenManager), by default the server
 * replacement on this machine.
 */
package com.obraren.sceneadsdk.base.net;

public class NetUrlUtils {

    public static final String HOST_SETTING = "app.server";

    public static String getHost() {
        return System.getProperty(HOST_SETTING, "http://127.0.0.1:8080");
    }

    public static String getBaseUrl() {
        return getHost();
    }

    public static String getBaseHost() {
        return getHost();
    }

    public static String getPrimaryHost() {
        return getHost();
    }

    public static String getSecondaryHost() {
        return getHost();
    }

    public static String buildUrl(String host, String funName, String version) {
        StringBuilder sb = new StringBuilder(host);
        for (String part : new String[]{funName, version}) {
            if (part != null && !part.isEmpty()) {
                sb.append(part.startsWith("/") ? "" : "/").append(part);
            }
        }
        return sb.toString();
    }

    public static String getUrl(String host, String funName, String version) {
        return buildUrl(host, funName, version);
    }
}
