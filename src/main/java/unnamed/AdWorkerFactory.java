/*
 * A singleton that wraps each AdRequest in a new PreLoadAdWorker for the given activity; it keeps
 * no workers itself.
 */
package unnamed;

import android.app.Activity;

import com.obraren.business.ad.PreLoadAdWorker;

/**
 * 按广告请求创建广告worker
 */
public class AdWorkerFactory {
    private static final AdWorkerFactory INSTANCE = new AdWorkerFactory();

    public static AdWorkerFactory getInstance() {
        return INSTANCE;
    }

    public PreLoadAdWorker createWorker(Activity activity, AdRequest request) {
        return new PreLoadAdWorker(activity, request);
    }
}
