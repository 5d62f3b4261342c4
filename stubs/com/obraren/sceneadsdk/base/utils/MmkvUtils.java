/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): opens a named store of the MMKV
 * replacement.
 */
package com.obraren.sceneadsdk.base.utils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.tencent.mmkv.MMKV;

public final class MmkvUtils {

    private MmkvUtils() {
    }

    public static MMKV getMmkv(String name) {
        try {
            return MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE);
        } catch (IllegalStateException notInitialized) {
            MMKV.initialize(SceneAdSdk.getApplication());
            return MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE);
        }
    }
}
