/*
 * Constant build metadata for the function module: release build type, its application id, version
 * code 305, version name 3.0.5, debug off.
 */
package com.obraren.tool.function;

public final class FunctionBuildInfo {
  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.obraren.tool.function";

  public static final int VERSION_CODE = 305;

  public static final boolean DEBUG = false;

  public static final String VERSION_NAME = "3.0.5";
}
