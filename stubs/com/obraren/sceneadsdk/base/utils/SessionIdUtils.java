/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the id of this run of the app.
 */
package com.obraren.sceneadsdk.base.utils;

import java.util.UUID;

public final class SessionIdUtils {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    private SessionIdUtils() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
