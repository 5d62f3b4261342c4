package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

import java.util.List;

/**
 * Told the whole list of app downloads whenever it changes.
 */
public interface DownloadObserver {
    void onDataChanged(List<RewardDownloadData> downloads);
}
