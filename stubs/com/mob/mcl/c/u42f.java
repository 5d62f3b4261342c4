/*
 * Stand-in for the MobTech MCL SDK's connection core (com.mob.mcl, kept under the SDK's obfuscated names), which
 * no registry serves: it opens no connection, so it stays unconnected; it keeps the user id and the listeners
 * that hear the connection state.
 */
package com.mob.mcl.c;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ResultCallback3;

public final class u42f {

    private static final u42f INSTANCE = new u42f();
    private final CopyOnWriteArrayList<ResultCallback3<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private volatile String userId;

    private u42f() {
    }

    public static u42f ɋ() {
        return INSTANCE;
    }

    /** Adds a listener of the connection state; it hears the current state at once. */
    public void ԏ(ResultCallback3<Boolean> listener) {
        if (listener != null && listeners.addIfAbsent(listener)) {
            listener.onResult(connected);
        }
    }

    /** Removes a listener of the connection state. */
    public void ἰ(ResultCallback3<Boolean> listener) {
        listeners.remove(listener);
    }

    /** Sets the external user id sent with the connection. */
    public void ᶦ(String externalId) {
        userId = externalId;
    }

    /** Whether the connection is up. */
    public boolean ҷ() {
        return connected;
    }
}
