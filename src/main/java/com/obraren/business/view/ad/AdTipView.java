/*
 * A floating ad tip that shows HTML text and an optional icon over the top activity's content
 * view. setData stores the tag, text and icon link. showDelayed checks them 100 ms later on the
 * main thread and either hides the view or fills it and attaches it. Attaching is posted to the
 * content view and uses the class name as the view tag, so a newer instance replaces an older one
 * already attached there. dismiss hides the view and detaches it.
 */
package com.obraren.business.view.ad;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obraren.business.R;

import unnamed.ImageLoader;
import unnamed.ThreadUtils2;

/**
 * 广告提示组件
 *
 */
public class AdTipView extends FrameLayout {
    private final Context context;

    private String adTag;

    private String iconUrl;

    private String tipHtml;

    private TextView tipText;

    private ImageView iconView;

    private void bindViews(){
        tipText = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }


    public AdTipView(@NonNull Context context) {
        this(context, null);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates its own layout into itself and starts GONE, so nothing shows until refreshContent's
     * checks pass.
     */
    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.business_common_ad_tip, this);

        bindViews();
        setVisibility(GONE);
    }

    private void refreshContent(String tag) {
        // The tag given to showDelayed must equal the one stored by setData, so a show meant for
        // another ad leaves this one hidden. For example, setData("a", ...) followed by
        // showDelayed("b") hides it.
        if (TextUtils.isEmpty(tipHtml) || TextUtils.isEmpty(tag) || !tag.equals(adTag)) {
            setVisibility(GONE);
            return;
        }

        tipText.setText(Html.fromHtml(tipHtml));

        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.GONE);
        } else {
            // The icon loads at 28 dp square.
            ImageLoader.load(context, iconView, iconUrl, SizeUtils.dp2px(28), SizeUtils.dp2px(28));
            iconView.setVisibility(View.VISIBLE);
        }

        // show attaches the view asynchronously, so the VISIBLE set next takes effect once the
        // view is added.
        show();
        setVisibility(View.VISIBLE);
    }

    private void attachToView(View parentView, String tag) {
        // The tag here is the class name passed from show, not the ad tag.
        AdTipView view = parentView.findViewWithTag(tag);
        if (view != null) {
            // Another instance with this tag is removed and replaced; if this one is already there
            // nothing changes, so repeated shows do not stack.
            if (view != this) {
                //已存在tag对象
                ((ViewGroup) parentView).removeView(view);
            } else {
                //已attach到目标view
                return;
            }
        }
        setTag(tag);
        ((ViewGroup) parentView).addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bringToFront();
    }

    /**
     * 延迟显示
     */
    public void showDelayed(String tag) {
        ThreadUtils2.postToMainDelayed(() -> refreshContent(tag), 100L);
    }

    /**
     * 设置组件显示数据
     *
     * @param tag     标签 防止派发到错误的组件
     * @param tipHtml 提示文案
     * @param iconUir 图标链接
     */
    public void setData(String tag, String tipHtml, String iconUir) {
        this.adTag = tag;
        this.tipHtml = tipHtml;
        this.iconUrl = iconUir;
    }

    /**
     * 隐藏view
     */
    public void dismiss() {
        setVisibility(GONE);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * 显示组件
     */
    public void show() {
        Activity topActivity = ActivityUtils.getTopActivity();
        final View contentView = topActivity.findViewById(android.R.id.content);
        String dd = getClass().getName();
        if (contentView instanceof ViewGroup) {
            contentView.post(() -> attachToView(contentView, dd));
        }
    }
}
