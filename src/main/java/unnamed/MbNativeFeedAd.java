/*
 * Loads a native advanced feed ad through the ad SDK's handler and shows it by adding the
 * handler's view group to the banner container from params. doLoad sizes and configures the
 * handler and registers a listener. That listener turns SDK callbacks into adListener events, or
 * into loadFailStat plus loadNext on failure. doShow expects doLoad to have created the handler
 * and the ad to be ready. destroy detaches the view and releases the handler, after which doShow
 * reports a show failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

public class MbNativeFeedAd extends BiddingAdLoader {

    /**
     * 高级模版广告管理
     */
    private MBNativeAdvancedHandler nativeHandler;

    public MbNativeFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String logTag) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, logTag);
    }

    /**
     * Records the failure through loadFailStat. Listeners that implement IAdListener2 get an
     * ErrorInfo with code -1 and the message; other listeners get the plain callback.
     */
    private void notifyShowFailed(String message){
        message = TextCodec.decodeLabel("") + message;
        LogUtils.logi(null, TextCodec.decodeLabel("") + message);
        loadFailStat(message);
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, message));
        } else {
            adListener.onAdShowFailed();
        }
    }

    /**
     * The ad view is removed from its parent before release, so a container that is still alive
     * does not keep holding the released view. Errors from removeView are only printed, so release
     * and clearing the field still happen.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (nativeHandler != null) {
            if (nativeHandler.getAdViewGroup() != null) {
                if (nativeHandler.getAdViewGroup().getParent() != null) {
                    ViewGroup parentViewGroup = (ViewGroup) nativeHandler.getAdViewGroup().getParent();
                    try {
                        parentViewGroup.removeView(nativeHandler.getAdViewGroup());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            nativeHandler.release();
            nativeHandler = null;
        }
    }


    @Override
    protected void doShow(Activity activity) {
        // The handler is null when doLoad never ran or destroy already cleared it.
        if (null == nativeHandler) {

            notifyShowFailed(TextCodec.decodeLabel(""));

            return;
        }

        // Stays false unless the view is actually added. A missing container, an ad that is not
        // ready, or a view that already has a parent all lead to the failure report below.
        boolean showRet = false;

        if(nativeHandler != null){
            // 判断广告是否加载成功
            if(nativeHandler.isReady()){
                // 获取广告的布局对象
                ViewGroup viewGroup = nativeHandler.getAdViewGroup();
                // 当广告布局有容器并且广告没有添加到容器中时
                if (params.getBannerContainer() != null && viewGroup.getParent() == null) {
                    // 使用当前页面的顶层Activity作为弹窗
                    MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(
                            new WeakReference<Activity>(activity));
                    showRet = true;

                    params.getBannerContainer().addView(viewGroup);
                    nativeHandler.onResume();
                }
            }
        }

        if(!showRet && adListener != null){

            notifyShowFailed(TextCodec.decodeLabel(""));
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }


    @Override
    protected void doLoad() {

        // Without an activity the handler cannot be built, so this source is marked failed and
        // loading moves on to the next source.
        if(activity == null){

            String message = TextCodec.decodeLabel("");
            LogUtils.loge(AD_LOG_TAG, message);
            loadFailStat(message);
            loadNext();
            return;
        }

        // 广告宽度
        int width = 0;
        // A container that has not been laid out yet reports width 0, which falls back to the full
        // screen width.
        if(params != null && params.getBannerContainer() != null){
            width = params.getBannerContainer().getWidth();
        }
        if (width == 0) {
            width = ScreenUtils.getScreenWidth();
        }

        // 广告高度
        int height = (int) (width / 1.28f);
        nativeHandler = new MBNativeAdvancedHandler(activity, portionId, portionId2);

        // 设置广告大小
        nativeHandler.setNativeViewSize(width, height);
        // 设置关闭按钮可见
        nativeHandler.setCloseButtonState(MBMultiStateEnum.positive);
        // 播放视频时静音
        nativeHandler.setPlayMuteState(1);
        nativeHandler.autoLoopPlay(3);

        nativeHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void closeFullScreen(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
            }

            @Override
            public void onClick(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onClose(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onLeaveApp(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
            }

            // A load failure never reaches adListener directly; it is recorded, and loading
            // continues with the next source.
            @Override
            public void onLoadFailed(MBridgeIds ids, String msg) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel("") + msg);
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // The SDK's impression callback is what reports the ad as shown, rather than the
            // addView in doShow.
            @Override
            public void onLogImpression(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void showFullScreen(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
            }

        });
        nativeHandler.load();


    }

    /**
     * Returning false tells the base loader that this source cannot calculate an ECPM.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return false;
    }

}
