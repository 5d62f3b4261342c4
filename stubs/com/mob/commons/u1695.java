/*
 * Stand-in for the MobTech SDK's product description (com.mob.commons, obfuscated name), not served:
 * a product that asks for the device id, named by its tag.
 */
package com.mob.commons;

public abstract class u1695 {
    public abstract String ᖊ();
}
