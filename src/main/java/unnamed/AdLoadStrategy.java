/*
 * Declares a contract for loading through an AdLoader, reporting a failed position id to a
 * callback and exposing a priority.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

public interface AdLoadStrategy {

    interface LoadCallback {
        void onLoadFailed(String failedPositionId);
    }

    void loadAd(AdLoader adLoader, LoadCallback callback);

    void setLoadCallback(LoadCallback callback);

    int getPriority();
}
