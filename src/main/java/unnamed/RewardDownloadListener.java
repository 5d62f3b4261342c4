/*
 * Implements RewardDownloadCallback with an empty handler, so every state change is ignored.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

public class RewardDownloadListener implements RewardDownloadCallback {
    @Override
    public void onDownloadStateChanged(RewardDownloadData rewardDownloadData) {

    }
}
