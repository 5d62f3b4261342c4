/*
 * Base for countdown views that write into a TextView held only weakly, so the binder does not
 * keep the view alive; getTextView returns null when no view was passed or the view has been
 * collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 描述：
 * 倒计时文本绑定
 */
public abstract class CountdownTextBinder implements CountdownView {

    private WeakReference<TextView> mCountdownTvRef;

    public CountdownTextBinder(TextView countdownTextView) {
        if (countdownTextView != null) {
            mCountdownTvRef = new WeakReference<>(countdownTextView);
        }
    }


    protected TextView getTextView() {
        return mCountdownTvRef == null ? null : mCountdownTvRef.get();
    }

}
