package com.obraren.business.module.freewifi;

import unnamed.MmkvHelper;

/**
 * 免费WiFi提示的展示次数
 */
public class FreeVideoShowManager {
    public static final String KEY_TIP_SHOWN = "free_video_tip_shown";
    public static final String KEY_TIP_DISMISSED = "free_video_tip_dismissed";

    private static final FreeVideoShowManager INSTANCE = new FreeVideoShowManager();

    public static FreeVideoShowManager getInstance() {
        return INSTANCE;
    }

    public void onTipShown() {
        MmkvHelper mmkv = MmkvHelper.getInstance();
        mmkv.putInt2(KEY_TIP_SHOWN, mmkv.getInt2(KEY_TIP_SHOWN, 0) + 1);
    }

    public void onTipDismissed() {
        MmkvHelper mmkv = MmkvHelper.getInstance();
        mmkv.putInt2(KEY_TIP_DISMISSED, mmkv.getInt2(KEY_TIP_DISMISSED, 0) + 1);
    }
}
