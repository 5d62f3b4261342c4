/*
 * Wraps the ad SDK's AdWorker so that loading and showing depend on AppHelper.isConfigReady() and
 * every listener passes through ProxyAdListener. When that check returns true, load reports
 * onAdFailed and show reports onAdShowFailed with code 4, and neither calls the SDK; otherwise the
 * base worker runs. ProxyAdListener forwards SDK events to the caller's listener, if one is set,
 * and for loaded, shown, clicked and reward-finished events it also reports this worker to
 * AdBehaviorTracker.
 */
package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdBehaviorTracker;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AppHelper;

/**
 * 对AdWorker包装，自动处理BlockEnable状态
 */
public class AutoHandleAdWorker extends AdWorker {

    /**
     * Sent with BLOCKED_REASON in the ErrorInfo that show reports when it skips the SDK.
     */
    protected static final int ERROR_CODE_BLOCKED = 4;
    /**
     * Decoded once at class initialization and shared by load and show.
     */
    protected static final String BLOCKED_REASON = TextCodec.decodeLabel("");
    /**
     * Replaced on every setAdListener call, and load and show report to the current proxy.
     */
    protected ProxyAdListener proxyAdListener;

    public AutoHandleAdWorker(Activity activity, SceneAdRequest request) {
        super(activity, request);
        // Passing null still installs a proxy, so tracking runs even when the caller gives no
        // listener.
        setAdListener(null);
    }

    @Override
    public void load() {

        // When this returns true no request is made, and the proxy gets onAdFailed with
        // BLOCKED_REASON.
        if (AppHelper.isConfigReady()) {
            if (proxyAdListener != null) {
                proxyAdListener.onAdFailed(BLOCKED_REASON);
            }
        } else {
            super.load();
        }

    }

    @Override
    public void setAdListener(IAdListener adListener) {
        // Any listener set later, null included, gets a new proxy, and the previous proxy is
        // dropped.
        proxyAdListener = new ProxyAdListener(adListener, this);
        super.setAdListener(proxyAdListener);
    }

    @Override
    public void show(Activity activity) {

        if (AppHelper.isConfigReady()) {
            if (proxyAdListener != null) {
                // An IAdListener2 caller receives code 4 and the reason, while a plain IAdListener
                // receives only onAdShowFailed().
                ErrorInfo errorInfo = new ErrorInfo(ERROR_CODE_BLOCKED, BLOCKED_REASON);
                proxyAdListener.onAdShowFailed(errorInfo);
            }
        } else {
            super.show(activity);
        }
    }

    public AutoHandleAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        super(activity, request, params);
        setAdListener(null);
    }

    public AutoHandleAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(activity, request, params, listener);
        // Wrapping again after super makes the proxy the last listener handed to the base class,
        // so tracking still runs for this listener.
        setAdListener(listener);
    }

    /**
     * 转发广告事件，并触发广告行为统计
     */
    public static class ProxyAdListener implements IAdListener2 {

        /**
         * The caller's listener, which may be null, so every forward checks it.
         */
        private final IAdListener iAdListener;
        /**
         * The worker passed to AdBehaviorTracker; each tracking helper returns early when it is
         * null.
         */
        private final AdWorker mAdWorker;//广告请求者

        public ProxyAdListener(IAdListener iAdListener, AdWorker adWorker) {
            this.iAdListener = iAdListener;
            mAdWorker = adWorker;
        }

        @Override
        public void onAdClicked() {
            if (this.iAdListener != null) {
                this.iAdListener.onAdClicked();
            }
            // Tracking runs after the caller's listener, and it runs even when that listener is
            // null.
            triggerBehaviorOnAdClicked();
        }

        @Override
        public void onAdClosed() {
            // Closed, failed, skipped, stimulate-success and video-finish events are only
            // forwarded and are not tracked.
            if (this.iAdListener != null) {
                this.iAdListener.onAdClosed();
            }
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
            triggerBehaviorOnAdLoaded();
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
            triggerBehaviorOnAdShowed();
        }

        @Override
        public void onRewardFinish() {
            if (this.iAdListener != null) {
                this.iAdListener.onRewardFinish();
            }
            // Reward finish is forwarded first and then dispatched as ON_REWARD_FINISH.
            triggerBehaviorOnRewardFinish();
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

        /**
         * 完成行为触发
         */
        private void triggerBehaviorOnRewardFinish() {
            if (mAdWorker == null) {
                return;
            }
            AdBehaviorTracker.getInstance().dispatchAdAction(AdAction.ON_REWARD_FINISH, mAdWorker);
        }

        /**
         * 广告加载成功行为触发
         */
        private void triggerBehaviorOnAdLoaded() {
            if (mAdWorker == null) {
                return;
            }
            AdBehaviorTracker.getInstance().dispatchAdAction(AdAction.ON_AD_LOADED, mAdWorker);
        }

        /**
         * 行为触发
         */
        private void triggerBehaviorOnAdShowed() {
            // onVideoShown runs before the null check, so it fires even without a worker; the
            // other two calls need one.
            AdBehaviorTracker.getInstance().onVideoShown();

            if (mAdWorker == null) {
                return;
            }
            AdBehaviorTracker.getInstance().dispatchAdAction(AdAction.ON_AD_SHOW, mAdWorker);

            AdBehaviorTracker.getInstance().onRewardVideoShow(mAdWorker);
        }

        /**
         * 广告点击行为
         */
        private void triggerBehaviorOnAdClicked() {
            if (mAdWorker == null) {
                return;
            }
            // Clicks go only to onRewardVideoClick, and no AdAction is dispatched for them.
            AdBehaviorTracker.getInstance().onRewardVideoClick(mAdWorker);
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (this.iAdListener != null) {
                // An IAdListener2 gets the ErrorInfo, while a plain IAdListener falls back to the
                // no-argument call and loses the code and reason.
                if (this.iAdListener instanceof IAdListener2) {
                    ((IAdListener2) this.iAdListener).onAdShowFailed(errorInfo);
                } else {
                    this.iAdListener.onAdShowFailed();
                }
            }
        }
    }
}
