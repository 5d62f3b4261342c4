/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): makes a view open an ad's target when tapped. */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.view.View;

public class AdClickBinder {

    private final View view;

    public AdClickBinder(View view) {
        this.view = view;
    }

    public void bindClick(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
