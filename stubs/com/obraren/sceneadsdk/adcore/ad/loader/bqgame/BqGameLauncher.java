// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): opens the mini-game page of an ad position (game service stand-in: it logs the launch only).
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.app.Application;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public final class BqGameLauncher {

    private BqGameLauncher() {
    }

    public static void launch(Application application, String positionId, SceneAdPath path) {
        LogUtils.logi(null, "mini-game page of position " + positionId);
    }
}
