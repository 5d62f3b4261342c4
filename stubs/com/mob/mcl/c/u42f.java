/*
 * Stand-in for the MobTech SDK's message channel (com.mob.mcl.c, obfuscated names), not served: one
 * instance that is never closed on this host.
 */
package com.mob.mcl.c;

public final class u42f {

    private static final u42f INSTANCE = new u42f();
    private volatile boolean closed;

    private u42f() {
    }

    public static u42f ɋ() {
        return INSTANCE;
    }

    /** whether the channel is closed */
    public boolean ҷ() {
        return closed;
    }
}
