/*
 * A plain FrameLayout, inflatable from XML through its two-argument constructor, that adds no
 * behaviour of its own.
 */
package com.obraren.wifipro.module.launch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the launch screen.
 */
public class StartupView extends FrameLayout {

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
