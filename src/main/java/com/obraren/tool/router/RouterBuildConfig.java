/*
 * Compile-time constants describing the router module's release build, including its version code
 * and name.
 */
package com.obraren.tool.router;

/**
 * Build constants of the router module.
 */
public final class RouterBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.obraren.tool.router";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 305;
  public static final String VERSION_NAME = "3.0.5";
}
