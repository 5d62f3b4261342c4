/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the ad module's service, found through
 * ServiceManager.
 */
package com.obraren.sceneadsdk.base.services;

import android.app.Application;

public interface IModuleSceneAdService {
    Application getApplication();
}
