/*
 * Stand-in for the MobTech SDK's device facts (com.mob.commons.b, obfuscated names), not served: the
 * device tag is the Android id.
 */
package com.mob.commons.b;

import android.content.Context;
import android.provider.Settings;

public final class d {

    private d() {
    }

    public static String Я(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
