/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the current process name, from utilcodex. */
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName(Context context) {
        return com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName();
    }
}
