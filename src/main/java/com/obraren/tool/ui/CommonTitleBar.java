/*
 * Frame layout that fills itself with the shared title-bar layout when it is built.
 */
package com.obraren.tool.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obraren.tool.databinding.CommonTitleBarBinding;

/**
 * Title bar of the tool screens, built from common_title_bar.
 */
public class CommonTitleBar extends FrameLayout {

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // true attaches the inflated views under this frame; the returned binding is not kept.
        CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
