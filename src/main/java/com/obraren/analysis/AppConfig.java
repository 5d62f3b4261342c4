/*
 * Compile-time build constants: a debug switch fixed at false, the package name and the build
 * type.
 */
package com.obraren.analysis;

/**
 * Desription: 静态配置
 *
 */
public final class AppConfig {

    /**
     * 是否使用debug
     */
    public static final boolean debug = false;

    /**
     * app的包名
     */
    public static final String packageName = "com.obraren.analysis";

    public static final String buildType = "release";
}
