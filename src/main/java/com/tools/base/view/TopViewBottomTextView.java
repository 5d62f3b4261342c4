package com.tools.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with its picture above it (the top compound drawable), and the count it was shown with.
 */
public class TopViewBottomTextView extends AppCompatTextView {

    private int showCount;

    public TopViewBottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
