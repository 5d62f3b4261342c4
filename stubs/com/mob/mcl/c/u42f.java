/*
 * Stand-in for the MobTech SDK's message channel (com.mob.mcl.c, obfuscated names), not served: one
 * instance that is never closed on this host. It keeps the external user id and the listeners of the
 * channel's state, which never changes here.
 */
package com.mob.mcl.c;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ResultCallback3;

public final class u42f {

    private static final u42f INSTANCE = new u42f();
    private final CopyOnWriteArrayList<ResultCallback3<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean closed;
    private volatile String userId;

    private u42f() {
    }

    public static u42f ɋ() {
        return INSTANCE;
    }

    /** whether the channel is closed */
    public boolean ҷ() {
        return closed;
    }

    /** adds a listener of the channel's state */
    public void ԏ(ResultCallback3<Boolean> listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    /** removes a listener of the channel's state */
    public void ἰ(ResultCallback3<Boolean> listener) {
        listeners.remove(listener);
    }

    /** sets the external user id sent over the channel */
    public void ᶦ(String externalId) {
        userId = externalId;
    }
}
