/*
 * Runs posted Runnables one at a time on a single background thread named HandlerQueue, through a
 * Handler bound to that thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 串行任务队列：一个后台HandlerThread及其Handler
 */
public class HandlerQueue extends HandlerThread {

    private Handler handler;

    public HandlerQueue() {
        super("HandlerQueue");
    }

    @Override
    public synchronized void start() {
        super.start();
        // The handler exists only after start, because getLooper needs the running thread. Posting
        // before start meets a null handler.
        handler = new Handler(getLooper());
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * @param isDelay true 排到队尾；false 插到队首
     */
    public void postInternal(Runnable runnable, boolean isDelay) {
        // Both branches run on the same thread; only the position in the queue differs.
        if (isDelay) {
            handler.post(runnable);
        } else {
            handler.postAtFrontOfQueue(runnable);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
