/*
 * Keeps counters and a finish marker for the free-WiFi flow in storage through MmkvHelper, reached
 * via one shared instance. Each on* method reads its counter with a default of 0 and writes it
 * back plus one. The read and the write are separate calls.
 */
package com.obraren.business.module.freewifi;

import unnamed.MmkvHelper;

/**
 * 免费WiFi提示的展示次数
 */
public class FreeVideoShowManager {
    public static final String KEY_TIP_SHOWN = "free_video_tip_shown";
    public static final String KEY_TIP_DISMISSED = "free_video_tip_dismissed";

    public static final String KEY_USER_NOTIFIED = "free_video_user_notified";
    public static final String KEY_FINISH_TYPE = "free_video_finish_type";
    private static final int MAX_SHOW_COUNT = 3;

    /**
     * How the free-WiFi flow ended.
     */
    public enum FinishType {
        OUTSIDE
    }

    private static final FreeVideoShowManager INSTANCE = new FreeVideoShowManager();

    public static FreeVideoShowManager getInstance() {
        return INSTANCE;
    }

    public void onTipShown() {
        MmkvHelper mmkv = MmkvHelper.getInstance();
        // Example: with no stored value, the first call writes 1 and the third call writes 3.
        mmkv.putInt2(KEY_TIP_SHOWN, mmkv.getInt2(KEY_TIP_SHOWN, 0) + 1);
    }

    public void onTipDismissed() {
        MmkvHelper mmkv = MmkvHelper.getInstance();
        mmkv.putInt2(KEY_TIP_DISMISSED, mmkv.getInt2(KEY_TIP_DISMISSED, 0) + 1);
    }

    /**
     * Times the new-user free-WiFi page is shown before the flow ends.
     */
    public static int getMaxShowCount() {
        return MAX_SHOW_COUNT;
    }

    public void finishWith(FinishType type) {
        // Stores the enum constant's name, such as OUTSIDE, so reading it back requires valueOf
        // with the same spelling.
        MmkvHelper.getInstance().putString2(KEY_FINISH_TYPE, type.name());
    }

    public void onUserNotified() {
        MmkvHelper mmkv = MmkvHelper.getInstance();
        mmkv.putInt2(KEY_USER_NOTIFIED, mmkv.getInt2(KEY_USER_NOTIFIED, 0) + 1);
    }
}
