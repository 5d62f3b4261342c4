/*
 * Compile-time release constants of the statistics module; StatisticsTracker.init sends
 * VERSION_CODE as a super property.
 */
package com.obraren.tool.statistics;

/**
 * Build constants of the statistics module.
 */
public final class StatisticsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.obraren.tool.statistics";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 303;
  public static final String VERSION_NAME = "3.0.3";
}
