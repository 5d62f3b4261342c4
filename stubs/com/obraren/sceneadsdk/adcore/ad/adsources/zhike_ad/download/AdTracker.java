/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the packages of downloaded ad apps whose
 * install it watches.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdTracker {

    private static final AdTracker INSTANCE = new AdTracker();

    private final Set<String> packages = new CopyOnWriteArraySet<>();

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void trackPackage(String packageName) {
        if (packageName != null) {
            packages.add(packageName);
        }
    }
}
