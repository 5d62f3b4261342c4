/*
 * Loads a splash ad through TTAdSdk, reports load results and user interactions to the scene ad
 * listener, and adds the loaded splash view to the banner container when shown. In icon mode the
 * request uses the container's size and the bid id if there is one. The loaded ad then gets a
 * click-eye listener that shrinks the splash into a small floating view through the shared
 * SplashClickEye singleton. requestSplashAd must reach onSplashAdLoad before doShow, getAdObject
 * or getAdvertisersInformation have an ad to work with.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjSplashAdLoader extends PangleAdLoader {
    /**
     * Copied from the position config at construction. It switches requestSplashAd between a
     * custom-sized slot and buildAdSlot, and it turns on click-eye binding and support reporting.
     */
    private boolean useIcon;
    /**
     * Set only in onSplashAdLoad, so it is null until a load succeeds.
     */
    private TTSplashAd splashAd;

    private SplashClickEye clickEyeManager;
    /**
     * Kept so that a click on the ad can remove the floating click-eye view this listener created.
     */
    private ClickEyeListener clickEyeListener;

    public CsjSplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);

        useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Needs an Activity context because both the listener and the decor view come from it. With
     * any other context only an error is logged and no click-eye is set up.
     */
    private void bindClickEye(TTSplashAd splashAd, View splashView) {
        if (splashAd != null && splashView != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                clickEyeListener = new ClickEyeListener(activity, splashAd, params.getBannerContainer(), params.isShouldShowTTSplashAnim());
                splashAd.setSplashClickEyeListener(clickEyeListener);
                // attach receives the ad, its view and the window's decor view. The matching
                // detach happens later, in the listener's animation-finish callback.
                clickEyeManager = SplashClickEye.getInstance();
                clickEyeManager.attach(splashAd, splashView, activity.getWindow().getDecorView());
            } else {
                LogUtils.loge(AD_LOG_TAG, TextCodec.decode(""));
            }

        }
    }

    private void reportClickEyeSupport() {
        // Reports only in icon mode. In debug builds an unsupported result is also shown as a
        // toast.
        if (useIcon) {
            boolean supportSplashClickEye = TTSplashUtil.isSupportSplashClickEye();
            String msg = TextCodec.decode("") + supportSplashClickEye;
            LogUtils.logw(null, msg);
            if (SceneAdSdk.isDebug() && !supportSplashClickEye) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The view is added only once: if it already has a parent, as on a repeated doShow,
        // nothing happens. Nothing happens either when there is no banner container.
        if (splashAd != null && splashAd.getSplashView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(splashAd.getSplashView());
            }
        }
    }

    @Override
    protected String getAdUnitId() {
        // Returns a bidding token built from the default slot rather than a plain unit id. The
        // last two arguments are passed to the SDK as given.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 3);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the splash ad by reflection, then calls a no-argument method
        // on that inner object and returns its JSONObject. This throws if no ad has loaded yet, if
        // the field or method is absent, or if the result is not a JSONObject.
        Class<?> aClass = splashAd.getClass();
        Field splashField = aClass.getDeclaredField(TextCodec.decode(""));
        splashField.setAccessible(true);
        Object innerAd = splashField.get(splashAd);

        Class<?> adTtSplashAdClass = innerAd.getClass();
        Method method = adTtSplashAdClass.getDeclaredMethod(TextCodec.decode(""));
        return (JSONObject) method.invoke(innerAd);
    }

    @Override
    protected void requestSplashAd() {
        AdSlot adSlot;
        if (useIcon) {
            // Starts at 1080x1920. That is replaced by the container's measured size when both
            // sides are positive, otherwise by the app screen size. For example, a container that
            // has not been laid out reports 0x0 and falls back to the screen size. Without a
            // container the 1080x1920 default stays.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                //开屏广告尺寸
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // The inherited bid id is attached only when it is non-empty.
            if (!TextUtils.isEmpty(bidId)) {
                builder.withBid(bidId);
            }

            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }

        TTAdNative adNative = createAdNative2();
        // The trailing 5000 is the load timeout handed to loadSplashAd.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override

            public void onError(int code, String msg) {
                // On an error the loader moves on to the next ad source before recording the
                // failure. The code and message are joined into one stat string.
                loadNext();
                loadFailStat(code + TextCodec.decode("") + msg);

                LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));
            }

            @Override
            public void onTimeout() {
                // A timeout is handled the same way as an error: the next source is loaded and the
                // failure is recorded.
                loadNext();
                loadFailStat(TextCodec.decode(""));

                LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));
            }

            @Override

            public void onSplashAdLoad(TTSplashAd ttSplashAd) {

                LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));
                // Stored first so that getAdObject, doShow and the click-eye binding all see the
                // loaded ad.
                splashAd = ttSplashAd;
                // The ad's media extra info is merged into the request params.
                appendRequestParams(splashAd.getMediaExtraInfo());
                if (useIcon) {
                    LogUtils.logw(AD_LOG_TAG, TextCodec.decode(""));
                    bindClickEye(splashAd, splashAd.getSplashView());
                } else {
                    LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));
                }

                // onAdLoaded is signalled before the download and interaction listeners are
                // attached to the ad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                //设置下载监听
                splashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdLoader.this));
                //设置广告互动监听回调
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        // A click removes the floating click-eye view if one exists, and clears
                        // the reference so it is not removed twice.
                        if (clickEyeListener != null && clickEyeListener.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeListener.clickEyeView);
                            clickEyeListener.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, TextCodec.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both report click-eye support first. Skip maps to
                        // onAdClosed and time-over maps to onVideoFinish.
                        reportClickEyeSupport();
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        reportClickEyeSupport();
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                });
            }
        }, 5000);
    }

    @Override
    protected Object getAdObject() {
        // Null before a successful load.
        return splashAd;
    }


    /**
     * Receives click-eye callbacks from the SDK. The activity is held through a SoftReference, so
     * it can be cleared under memory pressure, and startClickEye checks for that.
     */
    public static class ClickEyeListener implements ISplashClickEyeListener {
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View container;
        private View clickEyeView;
        private boolean shouldShowAnim;

        public ClickEyeListener(Activity activity, TTSplashAd splashAd, View container, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.shouldShowAnim = shouldShowAnim;
        }

        /**
         * Does nothing if the activity is gone or the ad or container is missing. Otherwise it
         * animates the container into the content view and keeps the returned view as
         * clickEyeView.
         */
        private void startClickEye() {
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }

            SplashClickEye splashClickEye = SplashClickEye.getInstance();
            ViewGroup decorView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
            clickEyeView = splashClickEye.animateTo(container, decorView, decorView, new SplashClickEye.AnimationCallback() {
                @Override
                public void onStart(int duration) {
                }

                @Override
                public void onEnd() {
                    if (splashAd != null) {
                        // Tells the SDK that the click-eye animation has ended.
                        splashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // Records the SDK's support flag in the singleton for the finish callback. It returns
            // false to the SDK whatever that flag is.
            SplashClickEye.getInstance().setShowing(isSupport);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // The animation runs only when the loader params asked for it.
            if (shouldShowAnim) {
                startClickEye();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEye splashClickEye = SplashClickEye.getInstance();
            boolean isShowing = splashClickEye.isShowing();

            // The floating view is removed only when animation was enabled and the singleton
            // recorded support. detach runs in every case.
            if (shouldShowAnim && isShowing) {
                String msg = TextCodec.decode("");
                LogUtils.logi(null, msg);

                TTSplashUtil.removeFromParent(clickEyeView);
            }
            splashClickEye.detach();
        }
    }
}
