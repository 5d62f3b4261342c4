/*
 * A plain loading overlay: show makes it visible and hide sets it GONE, so unlike an INVISIBLE
 * view it gives up its layout space.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 通用的加载页
 */
public class CommonLoadingLayout extends FrameLayout {

    /**
     * The shorter constructors chain down to the three-argument one, with null attributes and
     * style 0.
     */
    public CommonLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {

    }

    /**
     * 展示加载状态
     */
    public void show(){
        setVisibility(View.VISIBLE);
    }

    /**
     * 关闭加载状态
     */
    public void hide(){
        setVisibility(View.GONE);
    }
}
