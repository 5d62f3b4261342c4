/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the ad module's service, found through
 * ServiceManager (the SDK's own one, SceneAdModuleService, is registered there from the start).
 */
package com.obraren.sceneadsdk.base.services;

import android.app.Application;
import android.content.Context;

public interface IModuleSceneAdService {
    Application getApplication();

    Context getApplicationContext();

    int getNetMode();
}
