package com.obraren.page.speedup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The "done" mark of the speed-up result page.
 */
public class CompleteLogoView extends AppCompatImageView {

    public CompleteLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        clearAnimation();
    }
}
