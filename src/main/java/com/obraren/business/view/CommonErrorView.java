/*
 * An error panel that switches between a loading state and a retry state and shows up to two lines
 * of error text. Its child views are found by id only in onFinishInflate, so it must be inflated
 * from XML with those children before any other method is called.
 */
package com.obraren.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.business.R;

/**
 * 简单的错误页面
 */
public class CommonErrorView extends FrameLayout {

    private View retryButton;
    private View loadingView;

    private TextView errorText;
    private TextView errorSmallText;

    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        retryButton = findViewById(R.id.btn_refresh);
        loadingView = findViewById(R.id.loading_view);

        errorText = findViewById(R.id.tv_error);
        errorSmallText = findViewById(R.id.tv_error_small);
    }

    /**
     * 设置显示的文案
     */
    public void setErrorText(String text, String smallText){
        // A null or empty argument keeps the text already shown, so one line can be updated on its
        // own.
        if(!TextUtils.isEmpty(text)){
            errorText.setText(text);
        }

        if(!TextUtils.isEmpty(smallText)){
            errorSmallText.setText(smallText);
        }
    }

    public void clearState(){

    }
    /**
     * 隐藏错误页面
     */
    public void hide(){
        loadingView.clearAnimation();
        // INVISIBLE keeps the panel's space in the layout, after the loading view's animation is
        // cleared.
        setVisibility(View.INVISIBLE);
    }


    /**
     * 展示加载状态
     */
    public void showLoading(){
        // showLoading and showRetry each make the panel visible and show exactly one of the
        // loading view and the retry button.
        setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置重新加载的点击事件
     */
    public void setRetryListener(OnClickListener listener){
        retryButton.setOnClickListener(listener);

    }
    /**
     * 展示重试状态
     */
    public void showRetry(){
        setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
    }


}
