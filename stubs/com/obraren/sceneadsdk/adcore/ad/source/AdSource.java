/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): an ad network plug-in. The SDK starts it once
 * (init) and the plug-in reports back through initSucceed.
 */
package com.obraren.sceneadsdk.adcore.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

public abstract class AdSource {

    private boolean ready;

    public abstract void init(Context context, SceneAdParams params);

    public abstract String getSourceType();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    protected void initSucceed() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
