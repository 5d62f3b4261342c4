/* Stand-in for the Mintegral ad SDK (com.mbridge.msdk): the buyer id a bid request carries, this device's Android id. */
package com.mbridge.msdk.mbbid.out;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public final class BidManager {

    private BidManager() {
    }

    @SuppressLint("HardwareIds")
    public static String getBuyerUid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
