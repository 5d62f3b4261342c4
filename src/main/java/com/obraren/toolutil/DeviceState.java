package com.obraren.toolutil;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 设备与应用的状态
 */
public final class DeviceState {

    private DeviceState() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    /** Whether the app runs restricted (device ids withheld whatever the SDK says); nothing sets it on this host. */
    private static boolean restricted;

    public static boolean isRestricted() {
        return restricted;
    }
}
