/*
 * Draws one tab as an icon, an optional background image and a title, all from the inflated
 * main_tab_view layout. bind stores the bean and the selected state, then refreshView loads the
 * matching icon with Glide and colours the title. setDrawableCaches and setColors must be called
 * before the first bind, because refreshView passes the caches to loadIcon and uses the colours.
 * Each loaded icon is written into the cache of its state, keyed by the tab's tabId.
 */
package com.obraren.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.app.TextCodec;
import com.obraren.main.R;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.utils.DisplayUtil;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class MainTabView extends RelativeLayout {

    private GifImageView iconView;
    private ImageView bgView;
    private TextView nameView;
    private HashMap<Integer, Drawable> selectedDrawables;
    private HashMap<Integer, Drawable> unselectedDrawables;

    private int selectedColor;
    private int unselectedColor;

    /**
     * Kept between binds, so a later bind with a null bean reuses it.
     */
    private MainTabBean tabBean;
    private boolean selected = false;


    private void refreshView() {
        final Context context = getContext();
        // Key under which loadIcon stores this tab's loaded drawable in the chosen cache.
        final int showId = tabBean.tabId;
        iconView.setVisibility(VISIBLE);
        if (selected) {
            loadIcon(context, iconView, tabBean.iconSelected, selectedDrawables, showId);
        } else {
            loadIcon(context, iconView, tabBean.iconUnselected, unselectedDrawables, showId);
        }

        nameView.setText(tabBean.title);
        if (selected) {
            nameView.setTextColor(selectedColor);

        } else {
            nameView.setTextColor(unselectedColor);

        }

    }

    public MainTabView(Context context) {
        super(context);

        initViews(context);


    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.main_tab_view, this, true);

        iconView = (GifImageView) findViewById(R.id.tab_icon);
        bgView = (ImageView) findViewById(R.id.iv_tab_bg);
        nameView = (TextView) findViewById(R.id.tab_name);
    }

    /**
     * A null icon url becomes the empty string before loading. A url whose lower-case form ends
     * with the given suffix is loaded as a GIF, with only the source data cached on disk, and
     * started once shown. Any other url is loaded as a plain Drawable. In both cases the result is
     * put into drawableCache under tabId before it is shown.
     */
    private void loadIcon(final Context context, final GifImageView imageView, String icon, final HashMap drawableCache, final int tabId) {
        if (icon == null) {
            icon = "";
        }
        if (icon.toLowerCase().endsWith(TextCodec.decodeLabel(""))) {
            // SimpleTarget hands over the decoded resource itself rather than Glide setting it on
            // a view, which lets the callback cache it and start the animation.
            Glide.with(context).asGif().load(icon).diskCacheStrategy(DiskCacheStrategy.DATA).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                    drawableCache.put(tabId, resource);
                    if (imageView != null) {
                        imageView.setImageDrawable(resource);
                        startGifAnimation(resource);
                    }
                }
            });
        } else {
            Glide.with(context).load(icon).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    drawableCache.put(tabId, resource);
                    if (imageView != null) {
                        imageView.setImageDrawable(resource);
                    }
                }
            });
        }
    }

    /**
     * A GifDrawable only animates once start is called, so the GIF path calls this after setting
     * the drawable.
     */
    private void startGifAnimation(Drawable resource) {
        if (resource instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) resource;
            gifDrawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only this view's references are cleared; the maps themselves belong to MainTabLayout,
        // which clears its own references on its detach.
        selectedDrawables = null;
        unselectedDrawables = null;
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * 将中间icon放大
     */
    public void enlargeIcon() {
        if (iconView == null) {
            return;
        }
        // Sets the icon to 48dp by 48dp with a 10dp top margin; setLayoutParams is needed so the
        // new size triggers a new layout.
        RelativeLayout.LayoutParams iconLayoutParams = (LayoutParams) iconView.getLayoutParams();
        iconLayoutParams.width = DisplayUtil.dpToPx(48);
        iconLayoutParams.height = DisplayUtil.dpToPx(48);
        iconLayoutParams.topMargin = DisplayUtil.dpToPx(10);
        iconView.setLayoutParams(iconLayoutParams);
    }

    public void setDrawableCaches(HashMap selectedDrawables, HashMap unselectedDrawables) {
        this.selectedDrawables = selectedDrawables;
        this.unselectedDrawables = unselectedDrawables;
    }

    public void setColors(int unselected, int selected) {
        this.unselectedColor = unselected;
        this.selectedColor = selected;

    }

    /**
     * 设置背景图是否可见
     */
    public void setBgVisible(boolean visible) {
        if (bgView == null) {
            return;
        }
        if (visible) {
            bgView.setVisibility(VISIBLE);
        } else {
            bgView.setVisibility(GONE);
        }
    }

    public MainTabBean getTabBean() {
        return tabBean;
    }

    /**
     * A null bean leaves the current bean in place, which lets selectTab change only the selected
     * state; some bean must already be bound, because refreshView reads it.
     */
    public void bind(MainTabBean tabBean, boolean selected) {
        if (tabBean != null) {
            this.tabBean = tabBean;
        }
        this.selected = selected;
        refreshView();
    }
}
