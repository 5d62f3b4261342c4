/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the global ad config, one entry per
 * setting, as its server sends it (JSON).
 */
package com.obraren.sceneadsdk.adcore.ad.loader.config;

import java.util.Map;

public class GlobalConfigBean {
    public Map<String, String> configs;
}
