/*
 * Collects stat events in a StatCacheWriter and flushes them from a delayed Handler task. track
 * enqueues an event, calls requestFlush with MAX_BATCH_SIZE and arms a single 15-second delayed
 * run. run clears the pending flag and flushes the buffer, while flush() flushes at once without
 * touching the timer. The constructor asks the buffer for cleanup and requestFlush(1), then arms
 * the timer.
 */
package unnamed;

import android.os.Handler;

import com.obraren.app.TextCodec;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatcher implements JsonEventSink, Runnable, FlushListener {
    private static final int MAX_BATCH_SIZE = 20;
    /**
     * 15 seconds, i.e. 15000 ms, between arming the timer and the flush it posts.
     */
    private static final long flushDelayMillis = TimeUnit.SECONDS.toMillis(15);

    private final StatCacheWriter buffer;

    /**
     * True while a delayed run is queued; run() clears it, and volatile makes that write visible
     * to threads calling scheduleFlush.
     */
    private volatile boolean pending;
    private Handler handler;

    public EventBatcher(StatSource source) {
        this.buffer = new StatCacheWriter(source, this);
        handler = StatUtils.newHandler(TextCodec.decodeLabel(""));
        buffer.requestCleanup();
        buffer.requestFlush(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        buffer.flushNow();
    }

    @Override
    public void run() {
        pending = false;
        buffer.flushNow();
    }

    @Override
    public void scheduleFlush(int operation) {
        StatUtils.log(TextCodec.decodeLabel("") + operation);
        // Calls arriving while a run is queued only log and return, so a burst of track calls
        // within 15 seconds shares one flush; operation is used only in the log text.
        if (pending) {
            return;
        }
        pending = true;
        StatUtils.log(TextCodec.decodeLabel("") + operation);
        handler.postDelayed(this, flushDelayMillis);
    }

    @Override
    public void track(String topic, JSONObject payload) {
        buffer.enqueueStat(topic, payload);
        buffer.requestFlush(MAX_BATCH_SIZE);
        scheduleFlush(3);
    }

    /**
     * <p>取消定时上报任务</p>
     */
    public void cancelScheduledFlush() {
        // pending stays true after cancelling, so later scheduleFlush calls return before reaching
        // the cleared handler.
        if (pending) {
            if (handler != null) {
                handler.removeCallbacks(this);
                handler = null;
            }
        }
    }

    public void appendExtra(JSONObject extra) {
        // Hands the extra JSON to the buffer's batch path without arming the timer.
        buffer.enqueueBatch(extra);
    }
}
