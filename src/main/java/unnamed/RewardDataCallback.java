package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

/**
 * 奖励下载数据回调
 */
public interface RewardDataCallback {

    /**
     * 获取到数据回调
     */
    void onRewardDataReady(RewardDownloadData downloadData);
}
