// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the error page of a web page that failed to load, with a retry button.
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonErrorView extends LinearLayout {

    private final Button retryButton;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setText("Page failed to load");
        text.setTextColor(Color.DKGRAY);
        addView(text);
        retryButton = new Button(context);
        retryButton.setText("Retry");
        addView(retryButton);
    }

    public void setRetryClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
