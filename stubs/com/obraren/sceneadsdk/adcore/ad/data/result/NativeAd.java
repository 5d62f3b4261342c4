/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a loaded feed (native) ad of one network, which a
 * render draws; the network reports its show and click back through the notify methods.
 */
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd<T> {

    protected T mNativeAdObj;
    protected IAdListener mAdListener;
    protected List<String> mImageUrlList;
    protected INativeAdRender render;

    public NativeAd(T nativeAdObj, IAdListener adListener) {
        mNativeAdObj = nativeAdObj;
        mAdListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    /** Binds the ad to the views that the render drew; render is the one whose container holds them. */
    public void registerView(INativeAdRender render, ViewGroup adContainer, View clickView) {
        this.render = render;
        doRegister(adContainer, clickView);
        doRegister(adContainer, Collections.singletonList(clickView));
    }

    public void doRegister(ViewGroup adContainer, View clickView) {
    }

    public void doRegister(ViewGroup adContainer, List<View> clickViews) {
    }

    public abstract void unRegisterView();

    public abstract View getAdvancedView();

    public abstract String getBtnText();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract String getSource();

    public abstract String getSourceType();

    public abstract String getTitle();

    public abstract int getAdTag();

    public abstract boolean isIsApp();

    protected void notifyAdShow() {
        if (mAdListener != null) {
            mAdListener.onAdShowed();
        }
    }

    protected void notifyAdClick() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    protected void notifyAdShowFailed(ErrorInfo errorInfo) {
        if (mAdListener instanceof IAdListener2) {
            ((IAdListener2) mAdListener).onAdShowFailed(errorInfo);
        } else if (mAdListener != null) {
            mAdListener.onAdShowFailed();
        }
    }
}
