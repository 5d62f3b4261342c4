// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the loading page shown while a web page loads.
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class CommonPageLoading extends FrameLayout {

    public CommonPageLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
