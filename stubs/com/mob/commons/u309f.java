/*
 * Stand-in for the MobTech SDK's product registry (com.mob.commons, obfuscated name), not served: it keeps
 * the products that asked for the device id.
 */
package com.mob.commons;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class u309f {

    private static final Set<u1695> PRODUCTS = Collections.synchronizedSet(new HashSet<u1695>());

    private u309f() {
    }

    public static void ᐬ(u1695 product) {
        PRODUCTS.add(product);
    }
}
