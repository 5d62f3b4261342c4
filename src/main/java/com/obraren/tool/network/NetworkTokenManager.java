/*
 * Builds server URLs and the common request parameters from a host read from a JVM system property
 * and a token held in a static field. forUrl and buildUrl prefix a path with that host,
 * setAccessToken replaces the token, and buildBaseParams puts both into a fresh JSONObject.
 */
package com.obraren.tool.network;

import android.content.Context;

/**
 * 服务器地址与登录token。
 * 服务器地址来自系统属性 {@link #HOST_PROPERTY}（如 http://127.0.0.1:8080），默认本机。
 */
public final class NetworkTokenManager {

    public static final String HOST_PROPERTY = "app.server";
    private static final String DEFAULT_HOST = "http://127.0.0.1:8080";

    private static String accessToken = "";

    private NetworkTokenManager() {
    }

    /**
     * The context plays no part; only the system property decides, which is why forUrl can pass
     * null.
     */
    public static String getDefaultHost(Context context) {
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }

    public static String forUrl(String path) {
        // No separator is inserted, so the path must begin with "/" to stay apart from the host's
        // port.
        return getDefaultHost(null) + path;
    }

    public static String buildUrl(String path) {
        return forUrl(path);
    }

    public static void setAccessToken(String token) {
        // Null becomes an empty string, so getToken and buildBaseParams never yield null.
        accessToken = token == null ? "" : token;
    }

    public static String getToken() {
        return accessToken;
    }

    /** The parameters every request carries: the host, the token, the package and the time (ms). */
    public static org.json.JSONObject buildBaseParams(Context context) {
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("host", getDefaultHost(context));
            params.put("token", accessToken);
            params.put("packageName", context == null ? "" : context.getPackageName());
            params.put("timestamp", System.currentTimeMillis());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
