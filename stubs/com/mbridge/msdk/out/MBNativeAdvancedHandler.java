/*
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk): a native template ad of a unit. With a unit id it loads a
 * blank placeholder view (shown on screen: impression, tap: click); without one, onLoadFailed. No network.
 */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MBNativeAdvancedHandler {

    private final MBridgeIds ids;
    private final FrameLayout adView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdvancedAdListener listener;
    private boolean ready;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        adView = new FrameLayout(activity);
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(ids);
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onLogImpression(ids);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setNativeViewSize(int width, int height) {
        adView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /**
     * The close button state is ignored in this stub, unlike the real Mintegral handler, which
     * shows or hides the template's close button by it.
     */
    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    /**
     * The mute state is ignored here, whereas the real handler applies it to the ad's video.
     */
    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int times) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ready = !TextUtils.isEmpty(ids.getUnitId());
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onLoadSuccessed(ids);
            } else {
                listener.onLoadFailed(ids, "no unit id");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public ViewGroup getAdViewGroup() {
        return adView;
    }

    public void onResume() {
    }

    public void release() {
        listener = null;
    }
}
