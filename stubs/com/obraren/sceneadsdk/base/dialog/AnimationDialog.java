/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its dialog base. The subclass names its layout
 * and binds it in init(); the dialog window zooms in as it shows.
 */
package com.obraren.sceneadsdk.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class AnimationDialog extends Dialog {

    protected AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
        View content = findViewById(android.R.id.content);
        content.setScaleX(0.6f);
        content.setScaleY(0.6f);
        content.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
