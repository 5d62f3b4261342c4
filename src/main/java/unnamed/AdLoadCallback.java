/*
 * Ad load result: the succeeding AdLoader, or a bare failure signal.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告加载结果回调：加载成功时传入成功的 AdLoader，失败时通知失败
 */
public interface AdLoadCallback {

    void onLoaded(AdLoader adLoader);

    void onFailed();
}
