/*
 * Loads one interstitial ad meant to follow the splash screen, shows it, and reports through
 * PlaqueAfterSplashFinish once the ad is closed or fails to show. preload must run first: it
 * stores the callback, picks an ad code id by whether onboarding is finished, and creates the
 * worker only when a top activity exists. show then displays that worker's ad on the current top
 * activity.
 */
package com.obraren.business.service.newuser;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.app.TextCodec;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import unnamed.AdRequest;
import unnamed.AdWorkerFactory;

/**
 *     开屏后展示的插屏广告类
 */
public class PlaqueAfterSplashService {
    private PreLoadAdWorker adWorker;
    private volatile boolean isShowPlaqueAfterSplash = true;
    private static final String TAG = TextCodec.decode("");
    private boolean isLoadFailed;
    private PlaqueAfterSplashFinish mPlaqueAfterSplashFinish;
    private boolean isNewUser;

    /**
     * Without a top activity no worker is created, so a later show does nothing and the callback
     * is never invoked.
     */
    protected void preload(PlaqueAfterSplashFinish plaqueAfterSplashFinish) {
        mPlaqueAfterSplashFinish = plaqueAfterSplashFinish;
        isNewUser = !NewUserChecker.isFinishNewUserProcess();
        String codeId = TextCodec.decode(isNewUser ? "" : "");
        Activity acitivity = ActivityUtils.getTopActivity();
        if (acitivity != null) {
            AdRequest request = new AdRequest.Builder().setCodeId(codeId).setListener(new SimpleAdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (mPlaqueAfterSplashFinish != null) {
                        mPlaqueAfterSplashFinish.onFinish();
                    }
                }

                // Both show-failure overloads report finish, so the caller moves on whichever one
                // the ad SDK invokes.
                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    if (mPlaqueAfterSplashFinish != null) {
                        mPlaqueAfterSplashFinish.onFinish();
                    }
                }

                @Override
                public void onAdShowFailed(ErrorInfo errorInfo) {
                    super.onAdShowFailed(errorInfo);
                    if (mPlaqueAfterSplashFinish != null) {
                        mPlaqueAfterSplashFinish.onFinish();
                    }
                }
            }).build();
            adWorker = AdWorkerFactory.getInstance().createWorker(acitivity, request);
            adWorker.load();
        }
    }

    /**
     * Shows the ad on the current top activity, which may differ from the activity the worker was
     * created with.
     */
    protected void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (adWorker != null && activity != null) {
            adWorker.show(activity);
        }
    }

    public interface PlaqueAfterSplashFinish{
        void onFinish();
    }
}
