/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): device helpers, the called members only.
 */
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The package's label and version, e.g. for a debug toast; the package name alone when it isn't installed. */
    public static String describePackage(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return pm.getApplicationLabel(info.applicationInfo) + " " + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
