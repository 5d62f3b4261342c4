/*
 * Counts down with RxJava, delivering the remaining amount on the Android main thread once per
 * period and running the finish action after the last value. start subscribes an interval on the
 * single scheduler and maps each index to count minus index. It takes count + 1 items so the final
 * value is 0. pause disposes the subscription and adds the last index to pausedOffset. resume then
 * subscribes a shorter interval whose values are also reduced by that offset. The flags running
 * and paused, plus tick and pausedOffset, carry this state from one call to the next.
 */
package com.obraren.business.module.innerplaque;

import com.obraren.app.TextCodec;
import com.obraren.toolutil.log.EventLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 说明：基于RxJava的倒计时类
 */
public class RxCountdown {

    /**
     * 倒计时的总时长
     */
    private final long count;
    /**
     * 倒计时中每次变化的间隔时长
     */
    private final long period;
    /**
     * 延时启动时长
     */
    private final long initialDelay;
    /**
     * 时间单位
     */
    private final TimeUnit unit;

    private final Action finishAction;
    private final Consumer<Long> tickConsumer;
    private final Consumer<Throwable> errorConsumer;

    private Disposable subscription;

    /**
     * Holds the last raw interval index from either mapping, counted within the current
     * subscription. pause adds it to pausedOffset.
     */
    private long tick = 0;
    private long pausedOffset = 0;

    private volatile boolean running = false;
    private volatile boolean paused = false;


    /**
     * Receives remaining values, so pausedOffset is cleared on the last value of a run, when the
     * value is 0.
     */
    private void onTick(Long tick) throws Exception {
        if (tick == 0) {
            pausedOffset = 0;
        }
        if (tickConsumer != null) tickConsumer.accept(tick);
    }

    private void resetAndNotifyError(Throwable throwable) throws Exception {
        reset();
        if (null != errorConsumer) errorConsumer.accept(throwable);
    }

    private void notifyError(Throwable throwable) throws Exception {
        if (null != errorConsumer) errorConsumer.accept(throwable);
    }

    private void notifyComplete() throws Exception {
        if (null != finishAction) finishAction.run();
    }

    private void onSubscribe(Disposable disposable) throws Exception {
        // Sets the paused flag that pause requires. The resumed stream skips this step, and the
        // flag stays set until reset.
        paused = true;
    }

    private void completeWithAction() throws Exception {
        reset();
        if (null != finishAction) {
            finishAction.run();
        }
    }

    /**
     * Does the same as onTick, for values from the stream that resume creates.
     */
    private void onTickRestart(Long tick) throws Exception {
        if (tick == 0) {
            pausedOffset = 0;
        }
        if (tickConsumer != null) {
            tickConsumer.accept(tick);
        }
    }

    /**
     * Example: with count 60 and pausedOffset 10, index 0 gives 50 and index 50 gives 0. Index 50
     * is the last of the 51 items that resume takes.
     */
    private Long remainingAfterOffset(Long interval) throws Exception {
        tick = interval;
        return (count - interval) - pausedOffset;
    }

    private Long remainingFromStart(Long tick) throws Exception {
        this.tick = tick;
        return count - tick;
    }

    private RxCountdown(Builder builder) {
        this.count = builder.count;
        this.period = builder.period;
        this.initialDelay = builder.initialDelay;
        this.unit = builder.unit;
        this.finishAction = builder.finishAction;
        this.tickConsumer = builder.tickConsumer;
        this.errorConsumer = builder.errorConsumer;
    }

    /**
     * 配置倒计时
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unset fields fall back to 60 periods of one second with no initial delay.
     */
    public static final class Builder {
        private long count = 60;
        private long period = 1;
        private long initialDelay = 0;
        private TimeUnit unit = TimeUnit.SECONDS;
        private Action finishAction;

        private Consumer<Long> tickConsumer;
        private Consumer<Throwable> errorConsumer;

        Builder() {
        }

        public RxCountdown build() {
            return new RxCountdown(this);
        }

        public Builder setUnit(TimeUnit unit) {
            this.unit = unit;
            return this;
        }

        public Builder setPeriod(int period) {
            this.period = period;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setOnTick(Consumer<Long> consumer) {
            this.tickConsumer = consumer;
            return this;
        }

        public Builder setOnFinish(Action action) {
            this.finishAction = action;
            return this;
        }

        public Builder setInitialDelay(int initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        public Builder setOnError(Consumer<Throwable> errorConsumer) {
            this.errorConsumer = errorConsumer;
            return this;
        }
    }

    /**
     * 取消倒计时
     */
    public void cancel() {
        // Disposing stops further ticks and also suppresses the finish action. The flags are
        // cleared only when running is set.
        if (null != subscription) {
            subscription.dispose();
        }

        if (running) {
            reset();
        }
    }

    /**
     * 开始倒计时
     * @return 倒计时类
     */
    public RxCountdown start() {
        // With running set, the old subscription is disposed and all counters reset, so the run
        // starts over from count rather than from the offset.
        if (running) {
            // 正在进行中，重启
            return restart();
        }
        if (subscription == null || subscription.isDisposed()) {
            // Example with the defaults: the values 60, 59 down to 0 arrive one second apart, then
            // notifyComplete runs.
            subscription = Observable.interval(initialDelay, period, unit)
                    .subscribeOn(Schedulers.single())
                    .take(count + 1)
                    .map(this::remainingFromStart)
                    .doOnSubscribe(this::onSubscribe)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTick, this::notifyError, this::notifyComplete);
        }
        return this;
    }

    /**
     * 是否处于运行中
     * @return 是否处于运行中
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 重置倒计时器
     */
    public void reset() {
        running = false;
        pausedOffset = 0;
        tick = 0;
        paused = false;
    }

    /**
     * 重启倒计时
     * @return 倒计时类
     */
    public RxCountdown restart() {
        // cancel disposes the stream. start then maps indices from count with no offset, so a
        // fresh full run begins.
        cancel();
        return start();
    }

    /**
     * 恢复倒计时
     */
    public void resume() {
        if (!running) {
            return;
        }
        running = false;

        if (subscription == null || subscription.isDisposed()) {
            // The new interval numbers its items from 0 again, so take shrinks by the offset to
            // keep the same end value of 0.
            subscription = Observable.interval(initialDelay, period, unit)
                    .subscribeOn(Schedulers.single())
                    .take(count + 1 - pausedOffset)
                    .map(this::remainingAfterOffset)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onTickRestart,
                            this::resetAndNotifyError,
                            this::completeWithAction
                    );
        }
    }

    /**
     * 暂停倒计时
     */
    public void pause() {
        // Acts only after a start subscription has set paused and while running is clear. Pauses
        // accumulate: pausing at index 10 and again 5 ticks after resuming leaves pausedOffset at
        // 15.
        if (!running && paused) {
            // cancel runs while running is still false, so it does not reset tick or pausedOffset
            // before they are added up.
            cancel();
            running = true;
            pausedOffset += tick;
            EventLogger.logEvent(this, TextCodec.decodeLabel("") + pausedOffset);
        }
    }
}
