/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its ad config, of which the statistics read
 * the config group (the A/B group the server put this user in; "" until a server sends one).
 */
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public final class AdConfigCenter {

    private static final AdConfigCenter INSTANCE = new AdConfigCenter();

    private String configGroup = "";

    public static AdConfigCenter getInstance() {
        return INSTANCE;
    }

    public String getConfigGroup() {
        return configGroup;
    }
}
