/*
 * Cooldown that blocks showing while a countdown runs: markShown starts it on the main looper, and
 * when it ends the counter's showAd runs and showing is allowed again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 标记展示后倒计时, 到时展示广告; 倒计时中不再展示
 */
final class CountdownTimer implements AdCooldownController {

    private final AdCounter counter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean counting;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            counting = false;
            counter.showAd();
        }
    };

    CountdownTimer(AdCounter counter) {
        this.counter = counter;
    }

    @Override
    public boolean canShow() {
        return !counting;
    }

    @Override
    public void markShown() {
        // Clearing first leaves at most one pending finish, so a second markShown restarts the
        // full delay.
        reset();
        counting = true;
        handler.postDelayed(finish, counter.getDelayMillis());
    }

    @Override
    public void reset() {
        handler.removeCallbacks(finish);
        counting = false;
    }
}
