/*
 * A ProgressBar whose default style is the platform's horizontal one, passed as defStyleAttr, so
 * layouts need not set a style.
 */
package com.obraren.wifipro.module.launch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal loading bar of the launch screen.
 */
public class WiFiProgressBar extends ProgressBar {

    public WiFiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
