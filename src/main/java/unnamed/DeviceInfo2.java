/*
 * Reads device, locale, app and SIM details through static getters that never let an exception
 * escape. Each getter wraps its read in a try block and falls back to a fixed value on failure: 0
 * for numbers, "PARAM_ERROR" for the Android ID and build strings, and an empty string for the
 * language. Several getters also return early for a null context. The class holds no state, so
 * calls can come in any order and from any thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class DeviceInfo2 {
    public static int getSdkVersion() {
        int sdkVerInt = 0;
        // The field read is guarded only for uniformity; if anything throws, the result stays 0.
        try {
            sdkVerInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
        }

        return sdkVerInt;
    }

    public static String getLanguage(Context mContext) {
        // A null context gives null here, while a failure while reading the locale gives the empty
        // string, so callers can tell the two apart.
        if (mContext == null) {
            return null;
        }

        String language = "";
        try {
            Locale locale = mContext.getResources().getConfiguration().locale;
            language = locale.getLanguage();
        } catch (Exception e) {
        }

        return language;
    }

    public static String getAndroidId(Context context) {
        String androidIdStr = "PARAM_ERROR";
        try {
            // A null context throws inside the try block, so the result stays "PARAM_ERROR" rather
            // than propagating.
            androidIdStr = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Exception e) {
        }

        return androidIdStr;
    }

    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }

        int code = 0;

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    public static String getOsVersion() {
        String osVersion = "PARAM_ERROR";

        try {
            osVersion = Build.VERSION.RELEASE;
        } catch (Exception e) {
        }

        return osVersion;
    }

    public static short getMobileCountryCode(Context context) {
        if (context == null) {
            return 0;
        }

        short MCC = 0;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM operator string is the country code followed by the network code, e.g.
            // "46001" gives 460 here and 1 in getMobileNetworkCode.
            String mcc = tm.getSimOperator();
            // Strings shorter than three characters keep the result at 0; a non-numeric prefix
            // throws NumberFormatException, which is caught, also giving 0.
            if (mcc != null && mcc.length() >= 3) {
                MCC = Short.parseShort(mcc.substring(0, 3));
            }
        } catch (Exception e) {
        }

        return MCC;
    }

    public static short getMobileNetworkCode(Context context) {
        short MNC = 0;

        try {
            // There is no explicit null check on context here; a null context throws inside the
            // try block, which still yields 0.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String mnc = tm.getSimOperator();
            if (mnc != null && mnc.length() >= 5) {
                // Only the fourth and fifth characters are parsed, so "46001" gives "01", which is
                // 1, and a six-character value such as "310260" gives 26.
                MNC = Short.parseShort(mnc.substring(3, 5));
            }
        } catch (Exception e) {
        }

        return MNC;
    }

    public static String getDeviceBrand() {
        String brand = "PARAM_ERROR";

        try {
            brand = Build.BRAND;
        } catch (Exception e) {
        }

        return brand;
    }

    public static String getDeviceModel() {
        String model = "PARAM_ERROR";

        try {
            model = Build.MODEL;
        } catch (Exception e) {
        }

        return model;
    }
}
