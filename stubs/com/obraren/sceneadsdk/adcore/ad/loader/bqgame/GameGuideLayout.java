/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the game guide overlay. A plain full-window
 * layer that closes on a tap; the SDK's game centre is not on this host.
 */
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class GameGuideLayout extends FrameLayout {

    public GameGuideLayout(Activity activity, SceneAdPath path) {
        super(activity);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }
}
