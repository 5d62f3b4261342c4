/*
 * Stand-in for the MobTech SDK's app foreground listener (com.mob.commons, obfuscated name), not served:
 * told whether the app came to the foreground, whether from a cached state, and how long it was open.
 */
package com.mob.commons;

public interface u2d81 {
    void ⶁ(boolean foreground, boolean fromCache, long openTime);
}
