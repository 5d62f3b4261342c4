package com.tools.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Title bar of the base title activity layout.
 */
public class BaseCustomTitleBar extends FrameLayout {

    public BaseCustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
