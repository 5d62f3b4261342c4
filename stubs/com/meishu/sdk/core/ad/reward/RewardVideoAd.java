/* Stand-in for the Meishu ad SDK (com.meishu.sdk): a reward video ad. */
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.InteractionListener;

public interface RewardVideoAd {
    void setInteractionListener(InteractionListener listener);

    void showAd();
}
