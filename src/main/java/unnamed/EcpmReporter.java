/*
 * Passes a loader's ecpm, turned into a string, to the callback's onLoadFailed. A null loader or
 * callback means nothing is called, and setLoadCallback keeps nothing.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 上报每个加载成功广告的ecpm
 */
public class EcpmReporter implements AdLoadStrategy {

    @Override
    public void loadAd(AdLoader adLoader, LoadCallback callback) {
        if (adLoader == null || callback == null) {
            return;
        }
        callback.onLoadFailed(String.valueOf(adLoader.getEcpm()));
    }

    @Override
    public void setLoadCallback(LoadCallback callback) {

    }

    @Override
    public int getPriority() {
        return 10032;
    }
}
