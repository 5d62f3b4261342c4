/* Stand-in for the Meishu ad SDK (com.meishu.sdk): hears a reward video load, and its reward. */
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.IAdLoadListener;

public interface RewardVideoAdListener extends IAdLoadListener<RewardVideoAd> {
    void onReward();

    void onVideoCached();
}
