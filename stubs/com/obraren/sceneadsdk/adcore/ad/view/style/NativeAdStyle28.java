/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its plain feed-ad style, a title, a description and a button. */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdStyle28 extends BaseFeedRender {

    private TextView titleTV;
    private TextView desTV;
    private TextView btnTV;

    public NativeAdStyle28(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected ViewGroup createAdContainer(Context context, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleTV = new TextView(context);
        desTV = new TextView(context);
        btnTV = new TextView(context);
        layout.addView(titleTV);
        layout.addView(desTV);
        layout.addView(btnTV);
        return layout;
    }

    @Override
    public int getAdContainerLayout() {
        return 0;
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        return titleTV;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return btnTV;
    }

    @Override
    public View getClickView() {
        return mAdContainer;
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return desTV;
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }
}
