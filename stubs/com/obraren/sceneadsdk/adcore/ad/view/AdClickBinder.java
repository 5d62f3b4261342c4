/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), which no registry serves:
 * binds a click handler to an ad's view.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.view.View;

public class AdClickBinder {
    private final View adView;

    public AdClickBinder(View adView) {
        this.adView = adView;
    }

    public void bindClick(View.OnClickListener listener) {
        adView.setOnClickListener(listener);
    }
}
