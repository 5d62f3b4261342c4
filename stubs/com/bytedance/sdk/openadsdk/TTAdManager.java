/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): makes ad loaders and bidding tokens. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token a bid request carries: the slot and the ad type asked for. */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return adSlot.getCodeId() + ":" + adType + (isExpress ? ":express" : "");
    }
}
