/*
 * Static helpers that send Runnables to one of four places: the main thread through a Handler, a
 * HandlerQueue used as a serial background queue, a shared ThreadPoolExecutor, or ThreadManager.
 * The main Handler and the queue are created on first use by synchronized ensure methods, so
 * callers need no setup call. The pool is created by the first executeNamed call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程相关的帮助类
 *
 */

public class ThreadUtils2 {

    private static HandlerQueue taskQueue; // 相当于一个串行队列

    private static Handler mainHandler; // 运行在主线程

    /**
     * 通过主线程Handler post执行Runnable
     *
     * @param runnable
     */
    public static void runOnMain(Runnable runnable) {
        // Passing true always posts, so even on the main thread the runnable runs later, after the
        // current message.
        runOnMainOrPost(runnable, true);
    }

    /**
     * 线程池
     */
    private static ThreadPoolExecutor threadPool;


    /**
     * 线程池创建thread的factory，使用自定义的thread名称:threadName
     */
    public static class NamedThreadFactory implements ThreadFactory {
        String threadName;

        NamedThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every thread made by one factory gets the same name.
            return new Thread(r, threadName);
        }
    }


    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        // The delay is in milliseconds and goes to Handler.postDelayed.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeFromMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        // Removes all pending posts of this same Runnable instance.
        mainHandler.removeCallbacks(runnable);
    }

    public static void runInBackgroundDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        ensureTaskQueue();
        taskQueue.postDelayed(runnable, delayMillis);
    }

    /**
     * 在后台线程执行Runnable
     *
     * @param runnable
     */
    public static void runInBackground(Runnable runnable) {
        runOnQueue(runnable, true);
    }

    /**
     * 交给ThreadManager执行
     *
     * @param runnable
     */
    public static void runOnAsync(Runnable runnable) {
        ThreadManager.getInstance().execute(runnable);
    }



    private static synchronized void ensureTaskQueue() {
        if (taskQueue == null) {
            // start() runs once, here, before anything can be posted to the queue.
            taskQueue = new HandlerQueue();
            taskQueue.start();
        }
    }

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * @param runnable
     * @param createNewWhenMain true 总是通过Handler post；false 时若已在主线程则直接执行，否则post
     */
    public static void runOnMainOrPost(Runnable runnable, boolean createNewWhenMain) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        // Runs inline only when already on the main looper and createNewWhenMain is false;
        // otherwise it posts.
        if (Looper.myLooper() == Looper.getMainLooper() && !createNewWhenMain) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 采用我们自己的线程池做转发
     */
    public static void execute(Runnable runnable) {
        // Pool threads get an empty name only if this call is the one that creates the pool.
        executeNamed(runnable, "");
    }

    /**
     * 线程池
     *
     * @param runnable
     * @param threadName
     */
    public static void executeNamed(Runnable runnable, String threadName) {
        try {

            // The first call fixes the thread name for the pool's whole life. Because the queue is
            // unbounded, tasks beyond the ten core threads wait in the queue instead of starting
            // new threads. The 30 second idle timeout applies only to threads above the core
            // count.
            if (threadPool == null) {
                // 核心线程池大小 10
                // 最大线程池是128
                // 空闲线程的存活时间 30
                // 无界阻塞队列
                // factory
                threadPool = new ThreadPoolExecutor(10, 128,
                        30, TimeUnit.SECONDS,
                        new LinkedBlockingQueue(), new NamedThreadFactory(threadName));
            }
            // An exception thrown while creating the pool or submitting, such as a rejection, is
            // swallowed, and that task does not run.
            threadPool.execute(runnable);
        } catch (Exception e) {
        }
    }

    /**
     * 放入串行队列(里面是一个handler)
     *
     * @param runnable
     * @param isDelay  交给队列的处理方式标志
     */
    public static void runOnQueue(Runnable runnable, boolean isDelay) {
        if (runnable == null) {
            return;
        }
        ensureTaskQueue();
        // The flag is passed to postInternal unchanged; runInBackground always passes true.
        taskQueue.postInternal(runnable, isDelay);
    }

    /**
     * 移除串行队列中的runnable
     *
     * @param runnable
     */
    public static synchronized void runOnSerialQueue(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ensureTaskQueue();
        // Removes any pending posts of this runnable from the serial queue. This method is
        // synchronized on the class, like the ensure methods.
        taskQueue.removeCallbacks(runnable);
    }
}
