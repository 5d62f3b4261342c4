package com.tools.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text and compound drawable stand centred together.
 */
public class DrawableTextCenterTextView extends AppCompatTextView {

    public DrawableTextCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
