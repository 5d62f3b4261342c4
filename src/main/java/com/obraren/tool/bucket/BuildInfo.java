/*
 * Holds the build's compile-time constants as static finals; ToolInitializer.getVersionCode
 * returns versionCode, 328, from here.
 */
package com.obraren.tool.bucket;

public final class BuildInfo {

    public static final String buildType = "release";

    public static final String packageName = "com.obraren.tool.bucket";

    public static final int versionCode = 328;

    public static final boolean debug = false;

    public static final String versionName = "3.2.8.1";
}
