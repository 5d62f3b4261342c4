/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads): the content feed view. No network: with an app id it shows one
 * blank placeholder item (its show is a content impression, a tap a content click); without, loadDataError.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

public class CpuAdView extends FrameLayout {

    private final String appsid;
    private final int channelId;
    private CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appsid = appsid;
        this.channelId = channelId;
        this.listener = listener;
    }

    /**
     * This stub never calls onAdImpression or onAdClick, so only content callbacks and
     * loadDataError occur, unlike the SDK's view, which also reports ads mixed into its content.
     */
    public void requestData() {
        post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(appsid)) {
                listener.loadDataError("no appsid");
                return;
            }
            View item = new View(getContext());
            item.setMinimumHeight(1);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onContentClick();
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onContentImpression("1");
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
        removeAllViews();
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public interface CpuAdViewInternalStatusListener {
        void onContentImpression(String count);

        void onAdImpression(String count);

        void onAdClick();

        void onContentClick();

        void loadDataError(String msg);
    }
}
