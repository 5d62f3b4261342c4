/*
 * Stand-in for the MobTech SDK's switches (com.mob.commons, obfuscated names), not served: the SDK is
 * enabled, not in its offline mode, and may query its server for the device id (none on this host).
 */
package com.mob.commons;

public final class u42f {

    private static volatile boolean disabled;
    private static volatile boolean offline;
    private static volatile boolean queryAllowed = true;

    private u42f() {
    }

    /** whether the SDK is disabled */
    public static boolean ઔ() {
        return disabled;
    }

    /** whether the SDK works offline */
    public static boolean წ() {
        return offline;
    }

    /** whether the SDK may query the device id */
    public static boolean ൽ() {
        return queryAllowed;
    }
}
