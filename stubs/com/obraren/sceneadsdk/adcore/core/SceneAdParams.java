/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the parameters the SDK is started with.
 * Without a start call, SceneAdSdk hands out the defaults of this host (see SceneAdSdk).
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;

public class SceneAdParams {

    private boolean debug;
    private boolean supportGroupPackages;
    private String appPackageName;
    private Class<? extends Activity> mainActivityClass;
    private Class<?> launchPageChecker;
    private String umAppKey;
    private String umAppSecret;

    public SceneAdParams(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    public String getUmAppKey() {
        return umAppKey;
    }

    public String getUmAppSecret() {
        return umAppSecret;
    }
}
