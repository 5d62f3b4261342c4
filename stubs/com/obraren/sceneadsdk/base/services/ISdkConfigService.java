/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the SDK config module's service, found
 * through ServiceManager.
 */
package com.obraren.sceneadsdk.base.services;

public interface ISdkConfigService {
    String getCity();
}
