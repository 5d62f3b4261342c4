/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the app-wide ad switches, as its server
 * sends them (JSON).
 */
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public class AdConfigBean {
    public boolean adOpen;
    public int showLimit;
}
