/*
 * Runs one shared countdown on a java.util.Timer that repeats every 90 seconds and reports each
 * second to a single TickListener. start launches the timer once, and later calls only swap the
 * listener or resume it. pause and stop cancel the timer but keep remainingSeconds, so a restarted
 * timer counts on from the last value. Ticks and listener calls run on the Timer's own background
 * thread.
 */
package com.obraren.business.module.innerplaque;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时管理类
 */
public class CountdownManager {

    private Timer mTimer;
    private TimerTask task;
    private volatile boolean started = false;
    private volatile boolean paused = false;
    private TickListener listener;
    private final static long TOTAL_SECONDS = 90;
    private long remainingSeconds;

    private static CountdownManager instance;

    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    private void startTimer() {
        task = new TimerTask() {
            @Override
            public void run() {
                // The count wraps at zero. From the initial 0, the first tick shows 90, then 89
                // down to 0, and the tick after 0 shows 90 again.
                if (remainingSeconds == 0) {
                    remainingSeconds = TOTAL_SECONDS;
                } else {
                    remainingSeconds--;
                }
                if (listener != null) {
                    listener.onTick(remainingSeconds);
                }
            }
        };
        // A cancelled Timer cannot be scheduled again, so each restart builds a new one. Delay 0
        // fires the first tick at once.
        mTimer = new Timer();
        mTimer.schedule(task, 0, 1000);
    }

    public void pause() {
        if (paused) {
            return;
        }
        paused = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void resume() {
        if (paused) {
            // 重启倒计时
            this.startTimer();
            paused = false;
        }
    }

    /**
     * The listener is replaced on every call, even while the timer is already running.
     */
    public void start(TickListener listener) {
        this.listener = listener;
        if (!started) {
            started = true;
            this.startTimer();
        } else {
            if (paused) {
                this.resume();
            }
        }
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        paused = false;
        started = false;
    }
}
