/*
 * Adapts a RecyclerAdData feed ad from the Meishu SDK to the NativeAd type used for bingomobi ads.
 * Getters read title, text, icon, source and interaction type straight from the wrapped ad, and
 * doRegister binds the ad to the caller's views so clicks reach notifyAdClick; for pattern type 2
 * it also binds a media view. setActivity should be called before doRegister, since its activity
 * is handed to bindAdToView.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * bingomobi的信息流广告适配
 */
public class MeishuRecyclerNativeAd extends NativeAd<RecyclerAdData> {
    /**
     * bindAdToView时传入的activity对象
     */
    private Activity activity;

    public MeishuRecyclerNativeAd(RecyclerAdData recyclerAdData, @Nullable IAdListener adListener) {
        super(recyclerAdData, adListener);
    }

    @Override
    public void doRegister(@NonNull ViewGroup currentContainer, @NonNull List<View> creativeViewList) {
        // Nothing is bound without a wrapped ad and at least one creative view.
        if (mNativeAdObj != null && creativeViewList != null && creativeViewList.size() > 0) {
            // When no container is given it is taken from the first creative view: the view itself
            // if it is a ViewGroup, otherwise its parent, or null if it has no parent.
            if (currentContainer == null) {
                //从第一个创意视图推断容器
                View creativeView = creativeViewList.get(0);
                if (!(creativeView instanceof ViewGroup)) {
                    if (creativeView.getParent() == null) {
                        currentContainer = null;
                    }else{
                        //获取父视图
                        currentContainer = (ViewGroup) creativeView.getParent();
                    }
                }else{
                    currentContainer = (ViewGroup) creativeView;
                }
            }
            //复制一份可修改的集合
            List<View> clickViews = new ArrayList<>(creativeViewList);
            // Binding uses the parent of the container, not the container itself.
            mNativeAdObj.bindAdToView(activity, (ViewGroup) currentContainer.getParent(), clickViews, new RecylcerAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    notifyAdClick();
                }
            });

            // Pattern type 2 gets a media view inside the container; the video callbacks are left
            // empty.
            if(mNativeAdObj.getAdPatternType() == 2){
                mNativeAdObj.bindMediaView(currentContainer, new RecyclerAdMediaListener() {
                    @Override
                    public void onVideoCompleted() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onVideoLoaded() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoStart() {

                    }
                });
            }

        }
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public int getAdTag() {
        // Resource id of the bingomobi ad tag image.
        return R.mipmap.sceneadsdk_module_bingomobi_ad_tag;
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getBtnText() {
        // Interaction type 1 shows a download label, any other type a view-details label.
        return mNativeAdObj.getInteractionType() == 1 ? "下载" : "查看详情";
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
        // Built once from the first image url only and cached in mImageUrlList for later calls.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            String url = mNativeAdObj.getImgUrls()[0];
            mImageUrlList.add(url);
        }

        return mImageUrlList;
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getFrom();
    }

    @Override
    public String getSourceType() {
        return "bingomobi";
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public boolean isIsApp() {
        // Same test as getBtnText: interaction type 1 means an app ad.
        return mNativeAdObj.getInteractionType() == 1;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
