/* Stand-in for the Meishu ad SDK (com.meishu.sdk): hears a banner ad load. */
package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.IAdLoadListener;

public interface BannerAdListener extends IAdLoadListener<IBannerAd> {
}
