/* Stand-in for the Meishu ad SDK (com.meishu.sdk): a blank placeholder ad; a tap is a click, dismissing it a close. */
package com.meishu.sdk.core.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class MeishuAd {

    protected final Context context;
    IAdLoadListener<?> listener;
    protected InteractionListener interactionListener;

    protected MeishuAd(Context context) {
        this.context = context;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    protected void click() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }

    protected void exposed() {
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    protected void closed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** Shows the ad on a blank full-screen page. */
    protected void showPage(Activity activity) {
        if (activity == null) {
            if (listener != null) {
                listener.onAdRenderFail("no activity", -1);
            }
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View page = new View(activity);
        page.setOnClickListener(v -> click());
        dialog.setContentView(page);
        dialog.setOnDismissListener(d -> closed());
        dialog.show();
        exposed();
    }
}
