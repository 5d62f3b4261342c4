/*
 * Supplies the base feed render with this ad layout and the views inside it, looking each one up
 * by id in mAdContainer on every call with no caching. The banner area gets an
 * AdvancedBannerRender, no banner image view is supplied, and the call-to-action text also serves
 * as the click view.
 */
package com.obraren.business.view.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.business.R;
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.BaseFeedRender;

/**
 * 信号增强加强结果广告容器
 */
public class SignalPlusResultAdRender extends BaseFeedRender {


    public SignalPlusResultAdRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);

    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.style_signal_plus_result_ads;
    }

    @Override
    protected void initBannerRender() {
        // Built on getBannerContainer, so advanced_view_container must exist when this runs.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    @NonNull
    public View getClickView() {
        // Returns the same view as getBtnTV, so tapping the button counts as the ad click; it is
        // marked NonNull, so the layout must contain default_btn.
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }


}
