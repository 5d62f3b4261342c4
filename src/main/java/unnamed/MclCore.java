/*
 * Keeps the SDK's start state in statics. start saves the application context and keys and opens a
 * one-shot latch. isAvailable waits on that latch up to a timeout and then checks the key.
 * configure stores a value and tells a listener whether start has happened.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * MCL SDK 核心：保存启动参数、消息处理器和配置
 */
public class MclCore {

    private static final String SDK_VERSION = "2.0.0";
    /**
     * The count drops from 1 to 0 on the first start and never rises again, so later starts only
     * overwrite the keys.
     */
    private static final CountDownLatch STARTED = new CountDownLatch(1);
    private static final List<MclSdk.BundleHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static volatile Context sContext;
    private static volatile String sAppKey;
    private static volatile String sAppSecret;
    private static volatile int sPer;

    public void start(Context context, String appKey, String appSecret) {
        sContext = context.getApplicationContext();
        sAppKey = appKey;
        sAppSecret = appSecret;
        STARTED.countDown();
    }

    /**
     * 等待至多delay毫秒，SDK是否已用该appKey启动
     */
    public static boolean isAvailable(String key, long delay) {
        try {
            STARTED.await(delay, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the check below then runs on whatever state exists.
            Thread.currentThread().interrupt();
        }
        // A timeout leaves the count at 1 and gives false. For example, waiting 500 ms with no
        // start returns false.
        return STARTED.getCount() == 0 && !TextUtils.isEmpty(key) && key.equals(sAppKey);
    }

    public static void registerBundleHandler(MclSdk.BundleHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * 保存配置；SDK已启动时配置成功
     */
    public static void configure(int per, ConfigListener configListener) {
        sPer = per;
        if (configListener != null) {
            configListener.onConfigured(STARTED.getCount() == 0);
        }
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
