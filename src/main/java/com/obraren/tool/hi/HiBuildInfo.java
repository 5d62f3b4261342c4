/*
 * Constant build metadata for the hi module: release build type, its application id, version code
 * 301, version name 3.0.1, debug off.
 */
package com.obraren.tool.hi;

public final class HiBuildInfo {
  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.obraren.tool.hi";

  public static final int VERSION_CODE = 301;

  public static final boolean DEBUG = false;

  public static final String VERSION_NAME = "3.0.1";
}
