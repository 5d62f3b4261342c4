/*
 * Counts the loadAd calls that bring a non-null AdLoader over the instance's life. It calls the
 * callback once, when that count reaches 2, passing "2" to onLoadFailed.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 第二个加载成功的广告：本次运行中第二次加载成功时上报一次
 */
public class SecondaryAdTask implements AdLoadStrategy {

    /**
     * Atomic, so concurrent calls each get their own number and only one call can see 2.
     */
    private final AtomicInteger loadCount = new AtomicInteger();

    @Override
    public void loadAd(AdLoader adLoader, LoadCallback callback) {
        if (adLoader == null) {
            return;
        }
        int count = loadCount.incrementAndGet();
        if (count == 2 && callback != null) {
            callback.onLoadFailed(String.valueOf(count));
        }
    }

    @Override
    public void setLoadCallback(LoadCallback callback) {

    }

    @Override
    public int getPriority() {
        return 10031;
    }
}
