/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the SDK config module's service, found
 * through ServiceManager.
 */
package com.obraren.sceneadsdk.base.services;

public interface ISdkConfigService {
    String getCity();

    /** How many ads this user was shown / clicked (0 when no config module answers). */
    int getAdShowTimes(android.content.Context context);

    int getAdClickTimes(android.content.Context context);
}
