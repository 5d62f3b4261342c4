/*
 * Wraps another INativeAdRender so that its ad container sits inside a UMNativeLayout. The
 * constructor moves the original container into the new layout, putting the layout in the
 * container's old parent when it had one, and getAdContainer then returns the layout. Every other
 * method passes straight to the wrapped render.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.umeng.union.widget.UMNativeLayout;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;

/**
 * 在原渲染器的广告容器外增加一层UMNativeLayout布局，其余调用交给原渲染器
 */
public class NativeAdRenderWrapper implements INativeAdRender {
    protected final INativeAdRender render;
    /**
     * Outer layout created from the container's context; holds the original container as its
     * child.
     */
    protected final UMNativeLayout nativeLayout;

    public NativeAdRenderWrapper(INativeAdRender render) {
        this.render = render;
        ViewGroup container = render.getAdContainer();
        nativeLayout = new UMNativeLayout(container.getContext());
        // A container that already has a parent is detached and replaced by the layout, which is
        // appended as that parent's last child.
        if(container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            parent.removeView(container);
            parent.addView(nativeLayout);
        }

        // A view may have only one parent, so the container is removed from its old parent above
        // before being added here.
        nativeLayout.addView(container);
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: callers get the outer layout, typed as whatever ViewGroup subclass they
        // expect.
        return (T) nativeLayout;
    }

    @Override
    public int getAdContainerLayout() {
        return render.getAdContainerLayout();
    }

    @Override
    public ImageView getAdTagIV() {
        return render.getAdTagIV();
    }

    @Override
    public TextView getAdTitleTV() {
        return render.getAdTitleTV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return render.getBannerContainer();
    }

    @Override
    public ImageView getBannerIV() {
        return render.getBannerIV();
    }

    @Override
    public TextView getBtnTV() {
        return render.getBtnTV();
    }

    @NonNull
    @Override
    public View getClickView() {
        return render.getClickView();
    }

    @Override
    public View getCloseBtn() {
        return render.getCloseBtn();
    }

    @Override
    public Context getContext() {
        return render.getContext();
    }

    @Override
    public TextView getDesTV() {
        return render.getDesTV();
    }

    @Override
    public ImageView getIconIV() {
        return render.getIconIV();
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        render.setDisplayMarquee(displayMarquee);
    }

    @Override
    public void setEnableDownloadGuide(boolean downloadGuide) {
        render.setEnableDownloadGuide(downloadGuide);
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAdObj) {
        render.setNativeDate(nativeAdObj);
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        render.setWrapHeight(wrapHeight);
    }
}
