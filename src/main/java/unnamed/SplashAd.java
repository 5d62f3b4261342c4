/*
 * Loads and shows a splash ad through the imported splash SDK handler and reports progress to the
 * shared IAdListener. doLoad needs an activity: it creates the MBSplashHandler, attaches load and
 * show listeners, then starts a preload. doShow later draws the ad into the banner container from
 * the worker params, so it relies on doLoad having created the handler. A load failure moves on to
 * the next source through loadNext and records a failure statistic. Lifecycle calls are forwarded
 * to the handler when it exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

/**
 * @Description 开屏广告资源加载类
 */
public class SplashAd extends BiddingAdLoader {

    /**
     * Created in doLoad and used by doShow and the lifecycle methods. It stays null until doLoad
     * gets past the activity check.
     */
    private MBSplashHandler splashHandler;

    public SplashAd(Context context, AdSource adSource,
                    PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected void doLoad() {
        // Without an activity the handler cannot be built, so loading gives up at once. It passes
        // control to the next source and records the failure. In debug builds it also shows a
        // toast with the scene id.
        if (activity == null) {
            String msg = com.obraren.app.TextCodec.decodeLabel("");
            LogUtils.logi(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (SceneAdSdk.isDebug()) {
                Toast.makeText(context, com.obraren.app.TextCodec.decodeLabel("") + sceneAdId + " " + msg , Toast.LENGTH_SHORT).show();
            }
            return;
        }
        splashHandler = new MBSplashHandler(activity, portionId, portionId2,
                false, 5);
        splashHandler.setLoadTimeOut(8);
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds ids, int i) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
                // A successful load only notifies the listener; showing waits for doShow.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String s, int i) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
                // Hands over to the next source first, then records a failure message that joins
                // the SDK code i and the text s around a decoded separator.
                loadNext();
                loadFailStat(i + com.obraren.app.TextCodec.decodeLabel("") + s);
            }


            @Override
            public void isSupportZoomOut(MBridgeIds ids, boolean isSupportZoomOut) {
            }
        });

        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onShowSuccessed(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The win is reported only after the ad has actually shown, not when it loads.
                reportWin();
            }

            @Override
            public void onShowFailed(MBridgeIds beanId, String error) {
                // A show failure is passed to notifyShowFailed with code -1 and the SDK's error
                // text.
                notifyShowFailed(-1, error);
            }

            @Override
            public void onDismiss(MBridgeIds ids, int dismissType) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel("") + dismissType);
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds ids) {
            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds ids) {
            }

            @Override
            public void onAdTick(MBridgeIds ids, long millisUntilFinished) {
                LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel("") + millisUntilFinished);
            }

        });
        // With a non-empty bidId, the preload uses it as the token; otherwise it is a plain
        // preload. doShow makes the same choice, so load and show stay consistent.
        if (TextUtils.isEmpty(bidId)) {
            splashHandler.preLoad();
        }else{
            splashHandler.preLoadByToken(bidId);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Without params or a banner container there is nowhere to draw the ad. Showing is then
        // skipped without telling any listener.
        if (this.params == null || this.params.getBannerContainer() == null){
            return;
        }
        // Gives the SDK a weak reference to the showing activity, so the SDK does not keep that
        // activity alive.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference(activity));
        if (TextUtils.isEmpty(bidId)) {
            // Requires splashHandler to have been created by doLoad; it is null otherwise.
            splashHandler.show(this.params.getBannerContainer());
        }else{
            splashHandler.show(this.params.getBannerContainer(), bidId);
        }
    }

    /**
     * Preload and caching are offered only when an activity exists, which matches doLoad's
     * requirement.
     */
    @Override
    public boolean isSupportPreLoad() {
        return activity != null;
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashHandler != null) {
            splashHandler.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splashHandler != null) {
            splashHandler.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashHandler != null) {
            splashHandler.onResume();
        }
    }

    /**
     * Both destroy and onDestroy release the handler, so either path frees the SDK side.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (splashHandler != null) {
            splashHandler.onDestroy();
        }
    }
}
