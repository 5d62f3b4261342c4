/*
 * Looks up the current process name through ProcessUtils and an installed app's display label.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import unnamed.ProcessUtils;

/**
 * 包与进程信息
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static String getCurrentProcessName() {
        return ProcessUtils.getProcessName(Utils.getApp());
    }

    public static String getPackageLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or uninstalled package name gives an empty string instead of an
            // exception.
            return "";
        }
    }
}
