/* Stand-in for the mini-game SDK (com.cmcm.cmgame), under the obfuscated names the code calls: the device id (Android id). */
package com.cmcm.cmgame.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public final class u1da6 {

    private u1da6() {
    }

    @SuppressLint("HardwareIds")
    public static String ᒉ(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
