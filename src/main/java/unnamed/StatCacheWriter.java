/*
 * Queues statistic writes and upkeep as Handler messages, and dispatch runs them one at a time:
 * clean-up, inserting a parsed JSON batch, inserting a single Stat, and flushing. A flush counts
 * stored rows. Once the count reaches the requested minimum, it runs call inside a Room
 * transaction to take a batch out of the table and hands that batch to the StatBatchWriter. A
 * database-locked failure re-queues the same message after a delay, with its payload wrapped in a
 * MessageEnvelope that counts retries. Before handling messages, a wrapper that logs exceptions is
 * installed once around a Runnable inside Room's InvalidationTracker.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.net.NetParamsUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;
import com.obraren.sceneadsdk.statistics.cache.repository.StatRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheWriter implements Handler.Callback,Callable<List<Stat>> {

    /**
     * Message codes for dispatch: init carries no payload, the batch insert a JSONObject, the
     * single insert a Stat, and flush an Integer minimum row count.
     */
    private static final int MSG_FLUSH = 103;

    private static final int MSG_INIT = 101;

    private static final int MSG_INSERT_BATCH = 102;

    private static final int MSG_INSERT_STAT = 104;

    private final StatBatchWriter batchWriter;

    private final Handler handler;

    private final FlushListener flushListener;

    /**
     * Set only after the InvalidationTracker wrapper is in place; volatile so a write on one
     * thread is visible to the others.
     */
    private volatile boolean hookInstalled = false;

    StatCacheWriter(StatSource source, FlushListener flushListener) {
        this.batchWriter = new StatBatchWriter(source);
        this.flushListener = flushListener;
        // Every enqueue method posts to this handler, so all database work runs through
        // handleMessage in queue order.
        this.handler = StatUtils.newHandler(TextCodec.decodeLabel(""), this);
    }

    /**
     * First failure: the raw payload is wrapped with retryCount 1 and a copy of the message is
     * re-sent after 3000 ms. Second failure: the count becomes 2, any open transaction is ended,
     * and the copy is re-sent after 5000 ms. A third failure rethrows e. Message.obtain copies the
     * message because the original is recycled after handling, and the copy shares the envelope.
     */
    private void retryMessage(Message message, SQLiteDatabaseLockedException e) {
        Object payload = message.obj;
        if (payload instanceof MessageEnvelope) {
            MessageEnvelope envelope = (MessageEnvelope) payload;
            if (envelope.retryCount != 1) {
                throw e;
            }
            envelope.retryCount++;
            if (StatRepository.getDatabase().inTransaction()) {
                StatRepository.getDatabase().endTransaction();
            }
            LogUtils.logd(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            handler.sendMessageDelayed(Message.obtain(message), 5000);
        } else {
            MessageEnvelope envelope = new MessageEnvelope();
            envelope.retryCount = 1;
            envelope.payload = payload;
            message.obj = envelope;
            LogUtils.logd(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            handler.sendMessageDelayed(Message.obtain(message), 3000);
        }
    }

    /**
     * A payload arrives bare the first time and inside a MessageEnvelope after a retry, so each
     * case unwraps both forms.
     */
    private void dispatch(Message message) {
        Object payload = message.obj;
        switch (message.what) {
            case MSG_INIT: {
                StatRepository.getDao().cleanUp();
                StatRepository.getDao().deleteOutdated();
                StatUtils.log(TextCodec.decodeLabel(""));
                break;
            }
            case MSG_INSERT_BATCH: {
                JSONObject root = payload instanceof MessageEnvelope
                        ? (JSONObject) ((MessageEnvelope) payload).payload
                        : (JSONObject) payload;
                List<Stat> stats = StatUtils.parseStringList(root);
                // A null or empty parse result inserts nothing.
                if (stats != null && !stats.isEmpty()) {
                    StatRepository.getDao().insertAll(stats);
                    StatUtils.log(TextCodec.decodeLabel("") + stats);
                }
                break;
            }
            case MSG_INSERT_STAT: {
                Stat stat = payload instanceof MessageEnvelope
                        ? (Stat) ((MessageEnvelope) payload).payload
                        : (Stat) payload;
                StatRepository.getDao().insert(stat);
                StatUtils.log(TextCodec.decodeLabel("") + stat);
                break;
            }
            case MSG_FLUSH: {
                StatUtils.log(TextCodec.decodeLabel(""));
                int max = payload instanceof MessageEnvelope
                        ? (int) ((MessageEnvelope) payload).payload
                        : (int) payload;
                int total = 0;
                try {
                    // If counting fails, total stays 0, so neither a follow-up flush nor a batch
                    // happens on this pass.
                    total = StatRepository.getDao().count();
                } catch (Exception ex) {
                    LogUtils.loge(TextCodec.decodeLabel(""), ex);
                }
                // Any stored rows lead to scheduleFlush(2) on the listener, even when this pass
                // takes no batch.
                if (flushListener != null && total != 0) {
                    flushListener.scheduleFlush(2);
                }
                // Example: with max 50, 30 rows only schedule a follow-up, while 60 rows also take
                // a batch. flushNow passes 0, so any non-zero count takes one.
                if (total != 0 && total >= max) {
                    // runInTransaction runs call, so pruning, reading and deleting the batch
                    // commit together before the rows go to batchWriter.
                    List<Stat> stats = StatRepository.getDatabase().runInTransaction(this);
                    batchWriter.submit(stats);
                    StatUtils.log(TextCodec.decodeLabel("") + stats);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Wraps the Runnable held in a field of Room's InvalidationTracker, found by reflection, so
     * exceptions it throws are logged instead of escaping. If the field is null or reflection
     * fails, hookInstalled stays false and the attempt repeats on the next message.
     */
    private void hookInvalidationTracker() {
        if (hookInstalled) {
            return;
        }
        try {
            // 包装 InvalidationTracker 内部的 Runnable，捕获其运行时抛出的异常
            InvalidationTracker invalidationTracker = StatRepository.getDatabase().getInvalidationTracker();
            Class<?> invalidationTrackerClass = invalidationTracker.getClass();
            Field runnableField = invalidationTrackerClass
                    .getDeclaredField(TextCodec.decodeLabel(""));
            runnableField.setAccessible(true);
            Runnable runnable = (Runnable) runnableField.get(invalidationTracker);
            if (runnable == null) {
                return;
            }
            runnableField.set(invalidationTracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        LogUtils.loge(TextCodec.decodeLabel(""), e);
                    }
                }
            });
            hookInstalled = true;
        } catch (Exception e) {
            LogUtils.loge(TextCodec.decodeLabel(""), e);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // A null message is ignored and installs no hook.
        if (message == null) {
            return false;
        }
        hookInvalidationTracker();
        try {
            dispatch(message);
        } catch (SQLiteDatabaseLockedException e) {
            // Only SQLiteDatabaseLockedException is retried; any other exception propagates out of
            // handleMessage.
            retryMessage(message, e);
        }
        // Returning false lets the Handler's own handleMessage run after this callback too.
        return false;
    }

    /**
     * max is the minimum stored row count needed before a batch is taken; see the flush case in
     * dispatch.
     */
    void requestFlush(int max) {
        Message message = handler.obtainMessage(MSG_FLUSH, Integer.valueOf(max));
        handler.sendMessage(message);
    }

    void flushNow() {
        requestFlush(0);
    }

    void enqueueBatch(JSONObject data) {
        // The prepared JSON is only parsed into Stat rows when the message is handled.
        JSONObject payload = NetParamsUtils.prepare(data);
        Message message = handler.obtainMessage(MSG_INSERT_BATCH, payload);
        handler.sendMessage(message);
    }

    void enqueueStat(String eventName, JSONObject newData) {
        // The Stat is built on the calling thread; only the insert is deferred to the handler.
        Stat payload = StatUtils.createStat(eventName, newData);
        Message message = handler.obtainMessage(MSG_INSERT_STAT, payload);
        handler.sendMessage(message);
    }

    void requestCleanup() {
        Message message = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(message);
    }

    /**
     * Prunes outdated rows, reads one batch, then deletes every row whose sessionId appears in it,
     * so the returned rows leave the table. A failed query is logged and yields an empty list, and
     * then nothing is deleted.
     */
    @Override
    public List<Stat> call() throws Exception {
        StatRepository.getDao().deleteOutdated();
        List<Stat> stats;
        try {
            stats = StatRepository.getDao().queryBatch();
        } catch (Exception e) {
            stats = new ArrayList<>();
            LogUtils.loge(TextCodec.decodeLabel(""), e);
        }
        List<String> idList = new ArrayList<>();
        if (stats.isEmpty()) {
            return stats;
        }
        for (Stat stat : stats) {
            idList.add(stat.sessionId);
        }
        StatRepository.getDao().deleteBySessionIds(idList);
        return stats;
    }

    /**
     * Attached on the first lock retry; a retryCount of 1 or 2 shows how many retries have been
     * queued.
     */
    private static class MessageEnvelope {
        Object payload;
        int retryCount;
    }
}
