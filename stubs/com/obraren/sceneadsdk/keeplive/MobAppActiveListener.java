/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk) keep-alive part: whether the Mob SDK woke the app.
 * The Mob SDK is not on this host, so it never does.
 */
package com.obraren.sceneadsdk.keeplive;

public final class MobAppActiveListener {

    private MobAppActiveListener() {
    }

    public static boolean isActiveByMob() {
        return false;
    }
}
