package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

/**
 * Told when the status of one app download changes.
 */
public interface RewardDataCallback {
    void onRewardDataReady(RewardDownloadData data);
}
