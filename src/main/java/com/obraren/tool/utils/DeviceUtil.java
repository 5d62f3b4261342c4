/*
 * Gathers device facts: the telephony device id, the default locale's language and country codes,
 * and an Android id read through DeviceInfo2.
 */
package com.obraren.tool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import unnamed.DeviceInfo2;

/**
 * Device facts sent with requests: IMEI (where the app may read it), language, country, Android id.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLanguage() {
        // The default locale is read on each call, so locale changes show up; the country code may
        // be empty.
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getAndroidId(Context context) {
        return DeviceInfo2.getAndroidId(context);
    }
}
