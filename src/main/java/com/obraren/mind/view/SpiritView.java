/*
 * Custom View for the spirit-level bubble, built through the two-argument constructor that layout
 * inflation calls.
 */
package com.obraren.mind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bubble of the spirit-level screen.
 */
public class SpiritView extends View {

    public SpiritView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
