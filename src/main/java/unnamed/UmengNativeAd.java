/*
 * Adapts a Umeng UMNativeAD to the app's NativeAd type. doRegister binds the ad to the
 * UMNativeLayout that directly wraps the renderer's container. It maps the SDK's exposure, click
 * and error events to the base class's show, click and show-failed notifications, and also passes
 * errors to the loader given at construction. Title, description, icon and image come from the
 * wrapped ad, while button text, source type and tag icon are fixed values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.union.UMNativeAD;
import com.umeng.union.widget.UMNativeLayout;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.umengcore.R;

import java.util.ArrayList;
import java.util.List;

public class UmengNativeAd extends NativeAd<UMNativeAD> {

    private NativeAdLoader errorHandler;

    public UmengNativeAd(NativeAdLoader errorHandler, UMNativeAD umNativeAD, @Nullable IAdListener adListener) {
        super(umNativeAD, adListener);
        this.errorHandler = errorHandler;
        setAdListener(adListener);
    }

    @Override
    public void doRegister(@Nullable ViewGroup adContainer, @NonNull View pClickView) {
        ViewParent parent = render.getAdContainer().getParent();
        UMNativeLayout nativeLayout = parent instanceof UMNativeLayout ? (UMNativeLayout) parent : null;

        if (nativeLayout != null) {
            // pClickView is the one view registered as clickable.
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(pClickView);
            mNativeAdObj.setAdEventListener(new UMNativeAD.ADEventListener() {
                @Override
                public void onExposed() {
                    notifyAdShow();

                }

                @Override
                public void onClicked(View clickLocation) {
                    notifyAdClick();
                }

                @Override
                public void onError(int code, String msg) {
                    // An SDK error goes both to the loader's failure report and to the show-failed
                    // notification.
                    super.onError(code, msg);
                    ErrorInfo errorInfo = new ErrorInfo(code, msg);
                    errorHandler.reportFailure(errorInfo);
                    notifyAdShowFailed(errorInfo);
                }
            });
            mNativeAdObj.bindView(nativeLayout.getContext(), nativeLayout, clickViews);
        } else {
            // Without the wrapping layout the ad cannot be bound, so the same failure path runs
            // with code -1.
            ErrorInfo errorInfo = new ErrorInfo(-1, TextCodec.decodeLabel(""));
            errorHandler.reportFailure(errorInfo);
            notifyAdShowFailed(errorInfo);
        }
    }

    @Override
    public void unRegisterView() {

    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getBtnText() {
        return TextCodec.decodeLabel("");
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getContent();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Always a one-element list holding the ad's single image URL.
        List<String> list = new ArrayList<>();
        list.add(mNativeAdObj.getImageUrl());
        return list;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getSourceType() {
        return TextCodec.decodeLabel("");
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_umeng_ad_tag;
    }

    @Override
    public boolean isIsApp() {
        return false;

    }

    /**
     * The null check lets this be called when no ad object is held.
     */
    public void destroyNativeAd() {
        if (mNativeAdObj != null) {
            mNativeAdObj.destroy();
        }
    }
}
