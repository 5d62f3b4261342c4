/*
 * Stand-in for the Umeng union SDK (com.umeng.union), which no registry serves. Union ads are served to the app
 * package the push agent was set up for (UmengSource.init): with one, a load answers onSuccess with a blank
 * placeholder ad; without, onFailure. No network.
 */
package com.umeng.union;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAdApi;

public final class UMUnionSdk {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static UPushAdApi.AdCallback sAdCallback;

    private UMUnionSdk() {
    }

    private static boolean isSetUp() {
        return !TextUtils.isEmpty(PushAgent.getInstance(Utils.getApp()).getResourcePackageName());
    }

    /**
     * Unlike the Umeng SDK, which requests ads over the network, a load here makes no request and
     * succeeds only when the push agent holds a resource package name.
     */
    private static <T> void answer(UPushAdApi.AdType type, UPushAdApi.AdLoadListener<T> listener, T ad) {
        HANDLER.post(() -> {
            if (isSetUp()) {
                listener.onSuccess(type, ad);
            } else {
                listener.onFailure(type, "Umeng push agent not set up");
            }
        });
    }

    public static void loadNativeBannerAd(UPushAdApi.AdLoadListener<UMNativeAD> listener) {
        answer(UPushAdApi.AdType.BANNER, listener, new UMNativeAD());
    }

    public static void loadNativeLargeBannerAd(UPushAdApi.AdLoadListener<UMNativeAD> listener) {
        answer(UPushAdApi.AdType.NATIVE, listener, new UMNativeAD());
    }

    public static void setAdCallback(UPushAdApi.AdCallback adCallback) {
        sAdCallback = adCallback;
    }

    public static UPushAdApi getApi() {
        return (activity, listener) -> answer(UPushAdApi.AdType.INTERSTITIAL, listener, new PlaceholderDisplay());
    }

    /** A blank page; a tap is a click, dismissing it closes the ad. */
    private static class PlaceholderDisplay implements UPushAdApi.AdDisplay {

        private UPushAdApi.AdCloseListener closeListener;

        @Override
        public void show(Activity activity) {
            UPushAdApi.AdCallback callback = sAdCallback;
            // The dialog shows only a blank page, not an ad's creative as the Umeng SDK does.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            View page = new View(activity);
            page.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClicked(UPushAdApi.AdType.INTERSTITIAL);
                }
            });
            dialog.setContentView(page);
            dialog.setOnDismissListener(d -> {
                if (closeListener != null) {
                    closeListener.onClosed(UPushAdApi.AdType.INTERSTITIAL);
                }
            });
            dialog.show();
            if (callback != null) {
                callback.onShow(UPushAdApi.AdType.INTERSTITIAL);
            }
        }

        @Override
        public void setAdCloseListener(UPushAdApi.AdCloseListener listener) {
            closeListener = listener;
        }

        @Override
        public void destroy() {
            closeListener = null;
        }
    }
}
