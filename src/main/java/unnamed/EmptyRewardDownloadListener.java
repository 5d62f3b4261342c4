/*
 * Implements RewardDownloadCallback with an onDownloadUpdate that does nothing, so every update
 * passed in is dropped.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

/**
 * 激励下载监听器（空实现）
 */
public class EmptyRewardDownloadListener implements RewardDownloadCallback {

    @Override
    public void onDownloadUpdate(RewardDownloadData rewardDownloadData) {
        
    }

}
