/* Stand-in for the Meishu ad SDK (com.meishu.sdk): loads a blank placeholder reward video; closing it after it showed rewards. */
package com.meishu.sdk.core.ad.reward;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.meishu.sdk.core.loader.AdLoader;
import com.meishu.sdk.core.loader.MeishuAd;

public class RewardVideoLoader extends AdLoader<RewardVideoAd> {

    private final RewardVideoAdListener rewardListener;

    public RewardVideoLoader(Context context, String posId, RewardVideoAdListener listener) {
        super(context, posId, listener);
        rewardListener = listener;
    }

    @Override
    protected MeishuAd createAd() {
        return new PlaceholderRewardVideoAd(context);
    }

    class PlaceholderRewardVideoAd extends MeishuAd implements RewardVideoAd {

        PlaceholderRewardVideoAd(Context context) {
            super(context);
        }

        @Override
        public void showAd() {
            showPage(ActivityUtils.getActivityByContext(context));
        }

        @Override
        protected void closed() {
            if (rewardListener != null) {
                rewardListener.onReward();
            }
            super.closed();
        }
    }
}
