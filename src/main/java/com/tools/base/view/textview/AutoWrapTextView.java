package com.tools.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that sets a text after it has been laid out.
 */
public class AutoWrapTextView extends AppCompatTextView {

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdaptiveText(String text) {
        setText(text);
    }
}
