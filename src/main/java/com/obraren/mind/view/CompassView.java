/*
 * Custom View for the compass dial, built through the two-argument constructor that layout
 * inflation calls.
 */
package com.obraren.mind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dial of the compass screen.
 */
public class CompassView extends View {

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
