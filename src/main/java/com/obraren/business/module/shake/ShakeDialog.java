/*
 * An animated dialog for the shake feature, opened and closed through the static onShow and
 * onDismiss helpers that ShakeController uses. Its layout has a close button, two other tap
 * targets and a countdown. Each of these three ways out records its own session event and then
 * goes through jumpShake, which dismisses the dialog and posts a bus message.
 */
package com.obraren.business.module.shake;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.view.textview.CountdownTextView;
import com.obraren.app.TextCodec;
import com.obraren.business.R;
import com.obraren.sceneadsdk.base.dialog.AnimationDialog;

import unnamed.AppHelper;
import unnamed.SessionManager;

public class ShakeDialog extends AnimationDialog implements View.OnClickListener, CountdownTextView.CountdownListener {

    public ShakeDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    /**
     * Shared exit path: it dismisses first and then sends the bus message, so every exit leaves
     * the dialog closed before listeners react.
     */
    private void jumpShake() {
        dismiss();

        AppHelper.sendBusMessage(TextCodec.decodeLabel(""));
    }

    private void onAutoPlay() {
        SessionManager.recordAutoPlay();

        jumpShake();
    }

    private void onClickPop() {
        SessionManager.recordClickPop();

        jumpShake();
    }

    private void onClose() {
        SessionManager.recordClose();

        jumpShake();
    }

    /**
     * Accepts null so callers can pass a dialog reference that was never set.
     */
    public static void onDismiss(ShakeDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns null without showing anything when context is null; otherwise the returned dialog is
     * already showing.
     */
    public static ShakeDialog onShow(Context context) {
        if (context == null) {
            return null;
        }
        ShakeDialog dialog = new ShakeDialog(context);
        dialog.show();
        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_layout_shake;
    }

    /**
     * Registers this dialog as listener for the three image views and the countdown, then starts
     * the countdown at once, so onFinish fires without any user action.
     */
    @Override
    protected void init() {
        ((ImageView) findViewById(R.id.shake_activity_close)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.shake_activity_tips)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.shake_activity_main)).setOnClickListener(this);

        CountdownTextView view = findViewById(R.id.shake_counter_tv);
        view.registerCountListener(this);
        view.startCountdown();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close records a close event, while tips and main both count as a pop click. Any other id
        // only gets click tracking.
        if (id == R.id.shake_activity_close) {
            onClose();
        } else if (id == R.id.shake_activity_tips || id == R.id.shake_activity_main) {
            onClickPop();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onFinish() {
        onAutoPlay();
    }
}
