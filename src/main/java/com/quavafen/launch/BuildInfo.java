/*
 * Compile-time constants for a release build: the package name, build type, and version name and
 * code, with debugging off.
 */
package com.quavafen.launch;

public final class BuildInfo {

  public static final boolean DEBUG           = false;
  public static final String  PACKAGE_NAME    = "com.quavafen.launch";
  public static final String  BUILD_TYPE      = "release";
  public static final String  VERSION_NAME    = "3.1.1";
  public static final int     VERSION_CODE    = 311;
}
