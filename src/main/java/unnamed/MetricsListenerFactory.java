/*
 * Builds an OkHttp EventListener factory that gives each call its own listener. That listener logs
 * the call's URL and elapsed milliseconds when the call ends.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * 网络请求耗时统计：每个请求结束时记录耗时
 */
public final class MetricsListenerFactory {

    private MetricsListenerFactory() {
    }

    public static EventListener.Factory create() {
        return call -> new EventListener() {
            private long startNanos;

            @Override
            public void callStart(Call call) {
                startNanos = System.nanoTime();
            }

            @Override
            public void callEnd(Call call) {
                // Nanoseconds are divided by 1,000,000 into whole milliseconds, so 2,500,000 ns
                // logs 2 ms.
                LogUtils.logv("HttpMetrics", call.request().url() + " " + (System.nanoTime() - startNanos) / 1000000 + " ms");
            }
        };
    }
}
