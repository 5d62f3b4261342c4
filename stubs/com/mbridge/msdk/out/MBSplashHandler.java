/*
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk): a splash ad of a unit. With a unit id it loads a blank
 * placeholder (a plain view, shown in the given container, a tap a click, a detach the dismiss); without one,
 * onLoadFailed. No network.
 */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class MBSplashHandler {

    private final Activity activity;
    private final MBridgeIds ids;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    /**
     * canSkip and countDownS are ignored here, so this placeholder has no skip button or countdown
     * and never calls onAdTick; it stays until its view is detached, whereas the real splash
     * counts down and dismisses itself.
     */
    public MBSplashHandler(Activity activity, String placementId, String unitId, boolean canSkip, int countDownS) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setLoadTimeOut(long seconds) {
    }

    public void setSplashLoadListener(MBSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setSplashShowListener(MBSplashShowListener showListener) {
        this.showListener = showListener;
    }

    public void preLoad() {
        handler.post(() -> {
            ready = !TextUtils.isEmpty(ids.getUnitId());
            if (loadListener == null) {
                return;
            }
            if (ready) {
                loadListener.onLoadSuccessed(ids, 1);
            } else {
                loadListener.onLoadFailed(ids, "no unit id", 1);
            }
        });
    }

    /**
     * The bid token is ignored and a plain preLoad runs, unlike the real SDK, which loads the ad
     * the token names.
     */
    public void preLoadByToken(String token) {
        preLoad();
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) {
            if (showListener != null) {
                showListener.onShowFailed(ids, "not loaded");
            }
            return;
        }
        View splash = new View(activity);
        splash.setOnClickListener(v -> {
            if (showListener != null) {
                showListener.onAdClicked(ids);
            }
        });
        splash.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (showListener != null) {
                    showListener.onDismiss(ids, 1);
                }
            }
        });
        container.addView(splash);
        if (showListener != null) {
            showListener.onShowSuccessed(ids);
        }
    }

    public void show(ViewGroup container, String token) {
        show(container);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
