/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the blank views its placeholder ads show. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class PlaceholderViews {

    private PlaceholderViews() {
    }

    /** A plain view: showing it on screen is the ad's show, a tap its click. */
    static View adView(Context context, Runnable onShow, Runnable onClick) {
        View view = new View(context);
        view.setMinimumHeight(1);
        view.setOnClickListener(v -> onClick.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** A blank full-screen page: a tap is a click, dismissing it the close. */
    static void showPage(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View page = new View(activity);
        page.setOnClickListener(v -> onClick.run());
        dialog.setContentView(page);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
    }
}
