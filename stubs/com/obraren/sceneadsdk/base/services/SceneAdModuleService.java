/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its ad module's service, with the running
 * Application and net mode 0 (the one server replacement on this host).
 */
package com.obraren.sceneadsdk.base.services;

import android.app.Application;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

final class SceneAdModuleService implements IModuleSceneAdService {

    @Override
    public Application getApplication() {
        return SceneAdSdk.getApplication();
    }

    @Override
    public Context getApplicationContext() {
        return getApplication();
    }

    @Override
    public int getNetMode() {
        return 0;
    }
}
