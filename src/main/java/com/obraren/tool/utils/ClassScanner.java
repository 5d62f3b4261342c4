/*
 * Reads the class names listed in the app's own installed APK and keeps those starting with a
 * given prefix, in dex order. The package manager supplies the APK path and DexFile enumerates its
 * entries. The file is closed in all cases, and any runtime failure is rethrown with that path in
 * the message.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Lists the app's classes in a package, from its APK's dex; an APK without a readable dex is an IOException.
 */
public final class ClassScanner {

    private ClassScanner() {
    }

    public static List<String> getClassNames(Context context, String packagePrefix)
            throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        List<String> names = new ArrayList<>();
        try {
            // Only the base APK at sourceDir is read, so classes held in split APKs are not
            // listed.
            DexFile dex = new DexFile(info.sourceDir);
            try {
                Enumeration<String> entries = dex.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement();
                    // Plain string prefix: "com.a" also matches "com.ab.X"; end the prefix with a
                    // dot to limit it to one package.
                    if (name.startsWith(packagePrefix)) {
                        names.add(name);
                    }
                }
            } finally {
                dex.close();
            }
        } catch (RuntimeException e) {
            throw new IOException("no readable dex in " + info.sourceDir, e);
        }
        return names;
    }
}
