/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk) Mintegral plug-in: its ad source; this host gives it no Mintegral app id. */
package com.obraren.sceneadsdk.mobvistacore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

public class mobvistaSource extends AdSource {

    private String appId;

    @Override
    public void init(Context context, SceneAdParams params) {
        initSucceed();
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String getSourceType() {
        return "Mobvista";
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public String getVersionName() {
        return "1";
    }
}
