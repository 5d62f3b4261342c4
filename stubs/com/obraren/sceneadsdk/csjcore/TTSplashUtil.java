/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk) Pangle plug-in: splash helpers. */
package com.obraren.sceneadsdk.csjcore;

import android.view.View;
import android.view.ViewGroup;

public final class TTSplashUtil {

    private TTSplashUtil() {
    }

    /** The Pangle stand-in shows no small window after a splash. */
    public static boolean isSupportSplashClickEye() {
        return false;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
