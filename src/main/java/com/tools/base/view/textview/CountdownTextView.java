/*
 * A text view that counts down from DEFAULT_SECONDS. startCountdown builds an RxCountdown whose
 * ticks go both to the binder, which writes the seconds followed by "s", and to the registered
 * listener, which also hears the finish. Starting again cancels the old countdown, so only one
 * runs at a time, and detaching from the window cancels it too.
 */
package com.tools.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.obraren.business.module.innerplaque.RxCountdown;

import unnamed.CountdownTextBinder;

/**
 * 倒计时文本：每秒显示剩余秒数，结束时回调
 */
public class CountdownTextView extends AppCompatTextView {

    public static final int DEFAULT_SECONDS = 5;

    /**
     * Gives onTick an empty default, so implementers may skip it.
     */
    public interface CountdownListener extends unnamed.CountdownListener {
        @Override
        default void onTick() {
        }
    }

    private CountdownListener listener;
    private RxCountdown countdown;
    private final CountdownTextBinder binder = new CountdownTextBinder(this) {
        @Override
        public void showCount(long seconds) {
            TextView textView = getTextView();
            if (textView != null) {
                // A tick of 3 shows "3s".
                textView.setText(seconds + "s");
            }
        }
    };

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerCountListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void startCountdown() {
        // Cancels any running countdown first, so two countdowns never drive the same text.
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = RxCountdown.builder()
                .setCount(DEFAULT_SECONDS)
                .setOnTick(seconds -> {
                    binder.showCount(seconds);
                    if (listener != null) {
                        listener.onTick();
                    }
                })
                .setOnFinish(() -> {
                    if (listener != null) {
                        listener.onFinish();
                    }
                })
                .build()
                .start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdown != null) {
            countdown.cancel();
        }
    }
}
