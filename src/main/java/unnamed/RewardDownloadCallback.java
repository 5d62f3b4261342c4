package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

/**
 * Hears the changes of a reward-ad app download. Its listeners name the one callback in two ways
 * (EmptyRewardDownloadListener: onDownloadUpdate, RewardDownloadListener: onDownloadStateChanged);
 * onDownloadUpdate hands on to onDownloadStateChanged, so a call of onDownloadUpdate reaches either.
 */
public interface RewardDownloadCallback {

    default void onDownloadUpdate(RewardDownloadData rewardDownloadData) {
        onDownloadStateChanged(rewardDownloadData);
    }

    default void onDownloadStateChanged(RewardDownloadData rewardDownloadData) {
    }
}
