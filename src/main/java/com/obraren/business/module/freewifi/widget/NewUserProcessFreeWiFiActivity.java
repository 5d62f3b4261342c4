/*
 * Full-screen new-user free Wi-Fi prompt that counts how often it has been shown, fills its text
 * with a random network name, and runs a three-second countdown on its link button. The
 * countdown's end, a link tap or a close tap all end the screen; the first two also open the
 * ARouter destination with three boolean extras, and the back key is ignored. Steps record markers
 * through ConfigStore, and the show count, kept in MMKV, closes the FreeVideoShowManager flow once
 * it reaches the maximum.
 */
package com.obraren.business.module.freewifi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tools.base.view.textview.AutoWrapTextView;
import com.obraren.app.TextCodec;
import com.obraren.business.R;
import com.obraren.business.module.freewifi.FreeVideoShowManager;
import com.obraren.business.module.freewifi.dialog.FreeWiFiTipDialog;
import com.obraren.tool.utils.ConfigStore;

import java.util.Locale;

import unnamed.AppHelper;
import unnamed.MmkvHelper;
import unnamed.FreeWiFiTracker;

public class NewUserProcessFreeWiFiActivity extends Activity implements View.OnClickListener  {

    private TextView linkButton;
    /**
     * Kept so the close button can cancel it; set only by startCountdown.
     */
    private CountDownTimer countDownTimer;

    private void launchNextActivity() {
        ConfigStore.record(TextCodec.decodeLabel(""));
        Postcard postcard = ARouter.getInstance().build(TextCodec.decodeLabel(""));
        // completion resolves the route so getDestination returns the target class before the
        // Intent is built; the screen then finishes itself.
        LogisticsCenter.completion(postcard);

        Intent intent = new Intent(AppHelper.getAppContext(), postcard.getDestination());
        intent.putExtra(TextCodec.decodeLabel(""), true);
        intent.putExtra(TextCodec.decodeLabel(""), true);
        intent.putExtra(TextCodec.decodeLabel(""), true);
        startActivity(intent);
        finish();
    }

    private void onCountdownFinished() {
        launchNextActivity();
        FreeWiFiTracker.trackCompleted();
    }

    private void startCountdown() {
        // 3000 ms in 1000 ms steps gives about three ticks before onFinish.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

                // Ticks and the finish can arrive after the activity is destroyed, so both
                // callbacks return early instead of touching views or launching.
                if (isDestroyed()) {
                    return;
                }
                // Rounds the remaining time up to whole seconds: 2999 ms gives 2 + 1 = 3, 1998 ms
                // gives 2, 997 ms gives 1.
                String format = String.format(Locale.CHINA, TextCodec.decodeLabel(""), l / 1000 + 1);
                linkButton.setText(format);
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                onCountdownFinished();
            }
        };
        countDownTimer.start();
    }

    private void incrementShowCount() {
        int showCount = MmkvHelper.getInstance().getIntValue(TextCodec.decodeLabel(""));
        // A stored 2 becomes 3 and is written back before the check below.
        showCount += 1;
        MmkvHelper.getInstance().putInt2(TextCodec.decodeLabel(""), showCount);
        ConfigStore.record(TextCodec.decodeLabel("") + showCount + TextCodec.decodeLabel(""));

        // Exact equality means the manager is finished once, when the count first reaches the
        // maximum; higher counts on later shows do not call it again.
        if (showCount == FreeVideoShowManager.getMaxShowCount()) {
            FreeVideoShowManager.getInstance().finishWith(FreeVideoShowManager.FinishType.OUTSIDE);
        }
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, NewUserProcessFreeWiFiActivity.class);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A link tap launches the next screen, close cancels the countdown so onFinish never
        // launches, and any other view only finishes.
        if (view.getId() == R.id.free_wifi_link_btn) {
            launchNextActivity();
        } else if (view.getId() == R.id.close_free_wifi_btn) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ConfigStore.record(TextCodec.decodeLabel(""));
        }

        // Runs for every branch, so any click closes this screen.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_process_o);

        initViews();
        ConfigStore.record(TextCodec.decodeLabel(""));

        incrementShowCount();

        // Views are initialised first because onTick writes to linkButton.
        startCountdown();
    }

    /**
     * Overriding without calling super means the back key never finishes this screen.
     */
    @Override
    public void onBackPressed() {
        //禁止按返回退出
    }

    protected void initViews() {
        linkButton = findViewById(R.id.free_wifi_link_btn);
        linkButton.setOnClickListener(this);
        String diffTimeContent = TextCodec.decodeLabel("");
        // Initial label shown until the first countdown tick replaces it.
        linkButton.setText(diffTimeContent);

        ImageView close = findViewById(R.id.close_free_wifi_btn);
        close.setOnClickListener(this);

        AutoWrapTextView contentTextView = findViewById(R.id.free_wifi_content_tv);
        // One random name feeds both the immediate text and the posted adaptive text, so they
        // match.
        String randomWiFiSSID = FreeWiFiTipDialog.getRandomWiFiSSID();
        contentTextView.setText(String.format(TextCodec.decodeLabel(""),
                randomWiFiSSID));

        // Posted to the view's queue so the adaptive text replaces the plain text set just above.
        contentTextView.post(() -> contentTextView.setAdaptiveText(String.format(TextCodec.decodeLabel(""),
                randomWiFiSSID)));
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
