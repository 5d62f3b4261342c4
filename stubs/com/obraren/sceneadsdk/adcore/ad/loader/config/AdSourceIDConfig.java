/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the app id of one ad network (platform).
 */
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
}
