/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a feed-ad render that inflates its layout and
 * fills the title, description, button, icon and banner of a NativeAd into it.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.IBannerRender;

import java.util.List;

public abstract class BaseFeedRender implements INativeAdRender {

    protected final Context mContext;
    protected ViewGroup mAdContainer;
    private IBannerRender bannerRender;

    public BaseFeedRender(Context context, ViewGroup parent) {
        mContext = context;
        mAdContainer = createAdContainer(context, parent);
        initBannerRender();
    }

    protected ViewGroup createAdContainer(Context context, ViewGroup parent) {
        return (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
    }

    protected void initBannerRender() {
    }

    public void setBannerRender(IBannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getAdContainer() {
        return (T) mAdContainer;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        setText(getAdTitleTV(), nativeAd.getTitle());
        setText(getDesTV(), nativeAd.getDescription());
        setText(getBtnTV(), nativeAd.getBtnText());
        ImageView tag = getAdTagIV();
        if (tag != null && nativeAd.getAdTag() != 0) {
            tag.setImageResource(nativeAd.getAdTag());
        }
        loadImage(getIconIV(), nativeAd.getIconUrl());
        List<String> images = nativeAd.getImageUrlList();
        loadImage(getBannerIV(), images == null || images.isEmpty() ? null : images.get(0));
        if (bannerRender != null) {
            bannerRender.render(nativeAd);
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    private void loadImage(ImageView view, String url) {
        if (view != null && url != null && !url.isEmpty()) {
            Glide.with(mContext).load(url).into(view);
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
    }

    @Override
    public void setEnableDownloadGuide(boolean downloadGuide) {
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
    }
}
