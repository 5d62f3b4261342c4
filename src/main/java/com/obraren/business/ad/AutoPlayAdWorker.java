/*
 * Extends AutoHandleAdWorker so that an ad is shown as soon as it loads. setAdListener wraps the
 * caller's listener in this class's ProxyAdListener, and AutoHandleAdWorker then wraps that in its
 * tracking proxy. SDK events therefore pass through tracking, then auto-show, then the caller. On
 * onAdLoaded the proxy calls show with the host activity, which is still gated by
 * AppHelper.isConfigReady(), and onAdClosed clears the proxy's references.
 */
package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AppHelper;

/**
 * 对AdWorker包装，加载成功后自动显示
 */
public class AutoPlayAdWorker extends AutoHandleAdWorker {

    /**
     * Held so that each new proxy can show the ad in the activity this worker was built with.
     */
    private final Activity hostActivity;
    /**
     * The current auto-show proxy, replaced on every setAdListener call; load reports blocked
     * failures to it.
     */
    protected ProxyAdListener playAdListener;

    public AutoPlayAdWorker(Activity activity, SceneAdRequest request) {
        super(activity, request);
        this.hostActivity = activity;
        // Called again here because the call from AutoHandleAdWorker's constructor runs this
        // override while hostActivity is still null, which builds a proxy with no activity.
        setAdListener(null);
    }

    @Override
    public void load() {

        // Checked here and again in AutoHandleAdWorker.load; when it is true, the caller gets
        // onAdFailed with a reason decoded here and not BLOCKED_REASON.
        if (AppHelper.isConfigReady()) {
            if (playAdListener != null) {
                playAdListener.onAdFailed(TextCodec.decodeLabel(""));
            }
        } else {
            super.load();
        }


    }

    @Override
    public void setAdListener(IAdListener adListener) {
        // Built with hostActivity and this worker so that onAdLoaded can call show; super then
        // wraps it for tracking.
        playAdListener = new ProxyAdListener(adListener, this.hostActivity, this);
        super.setAdListener(playAdListener);
    }

    /**
     * 加载广告（会显示广告）
     */
    public void autoLoad() {
        // Same as load(); the showing comes from ProxyAdListener.onAdLoaded, which wraps every
        // listener set on this worker.
        load();
    }

    public AutoPlayAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        super(activity, request, params);
        this.hostActivity = activity;
        setAdListener(null);
    }

    public AutoPlayAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(activity, request, params, listener);
        this.hostActivity = activity;
        setAdListener(listener);
    }

    /**
     * 转发广告事件，加载成功后自动显示广告
     */
    public static class ProxyAdListener implements IAdListener2 {

        private IAdListener iAdListener;
        private Activity mActivity;
        private AutoPlayAdWorker autoPlayAdWorker;


        public ProxyAdListener(IAdListener iAdListener, Activity activity, AutoPlayAdWorker autoPlayAdWorker) {
            this.iAdListener = iAdListener;
            this.mActivity = activity;
            this.autoPlayAdWorker = autoPlayAdWorker;
        }

        /**
         * After this the proxy forwards no events and cannot show the ad again, until
         * setAdListener installs a new proxy.
         */
        private void release() {
            this.iAdListener = null;
            this.mActivity = null;
            this.autoPlayAdWorker = null;
        }

        @Override
        public void onAdClicked() {
            if (this.iAdListener != null) {
                this.iAdListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (this.iAdListener != null) {
                this.iAdListener.onAdClosed();
            }
            // The release comes after the caller's onAdClosed, so the caller still hears the
            // close.
            release();
        }

        @Override
        public void onAdFailed(String reason) {
            if (this.iAdListener != null) {
                this.iAdListener.onAdFailed(reason);
            }

        }

        @Override
        public void onAdLoaded() {
            if (this.iAdListener != null) {
                this.iAdListener.onAdLoaded();
            }

            // This is null only after a release; show still goes through AutoHandleAdWorker.show,
            // which may report onAdShowFailed instead of showing.
            if (autoPlayAdWorker != null) {
                autoPlayAdWorker.show(mActivity);
            }

        }

        @Override
        public void onAdShowFailed() {
            if (this.iAdListener != null) {
                this.iAdListener.onAdShowFailed();
            }
        }


        @Override
        public void onAdShowed() {
            if (this.iAdListener != null) {
                this.iAdListener.onAdShowed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (this.iAdListener != null) {
                this.iAdListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (this.iAdListener != null) {
                this.iAdListener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (this.iAdListener != null) {
                this.iAdListener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            if (this.iAdListener != null) {
                this.iAdListener.onVideoFinish();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            // An IAdListener2 gets the ErrorInfo, while other listeners get only the no-argument
            // onAdShowFailed.
            if (this.iAdListener != null) {
                if (this.iAdListener instanceof IAdListener2) {
                    ((IAdListener2) this.iAdListener).onAdShowFailed(errorInfo);
                } else {
                    this.iAdListener.onAdShowFailed();
                }
            }
        }
    }
}
