/* Stand-in for the mini-game SDK (com.cmcm.cmgame), under the obfuscated names the code calls: the app's version code. */
package com.cmcm.cmgame.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class u155c {

    private u155c() {
    }

    public static int ⶁ(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
