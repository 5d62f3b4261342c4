/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk) Mintegral plug-in: the server-to-server bid request.
 * The bidding service is not rebuilt on this host: every request answers onFail, no bid.
 */
package com.obraren.sceneadsdk.mobvistacore;

import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.ResponseCallback;

import unnamed.BidResponse;

public final class MobvistaBidHelper {

    private static final MobvistaBidHelper INSTANCE = new MobvistaBidHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MobvistaBidHelper() {
    }

    public static MobvistaBidHelper getInstance() {
        return INSTANCE;
    }

    public void requestBid(String appId, AdWorkerParams params, AdSourceType type, String unitId, String buyerUid,
                           ResponseCallback<BidResponse> callback) {
        handler.post(() -> callback.onFail("no bidding service for " + unitId));
    }
}
