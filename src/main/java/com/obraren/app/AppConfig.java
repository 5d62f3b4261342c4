/*
 * Holds build-time settings as public static final fields with no methods, so other classes read
 * them directly as AppConfig.name and share one set of values. The String and primitive fields are
 * compile-time constants that javac copies into each class that reads them, so changing one needs
 * those readers recompiled. The boxed Boolean and Integer fields are not constants and are read at
 * run time once the class has initialized.
 */
package com.obraren.app;

/**
 * 构建配置常量
 */
public final class AppConfig {

    /** 应用包名 */
    public static final String appPackageName = "com.belriria.wifi.mind";
    /**
     * Build identifiers kept as strings, so numeric comparisons need an explicit parse first.
     */
    public static final String channelCode = "2334";
    public static final String flavorName = "mind";
    public static final String buildCode = "121006";
    /** 构建版本名 */
    public static final String versionName = "1.0.0";
    /** 构建类型 */
    public static final String buildType = "release";
    public static final String sdkVersion = "46";

    /**
     * Must stay declared above defaultEnabledFlagValue, which copies it during static
     * initialization in textual order; a qualified forward reference would still compile but would
     * read null.
     */
    public static final Boolean enabledFlag = Boolean.TRUE;
    /**
     * A primitive constant, so a branch guarded by it in a reading class can be dropped at compile
     * time, and flipping it only takes effect after those classes are rebuilt.
     */
    public static final boolean debugEnabled = false;
    public static final boolean testMode = false;
    public static final int maxRetryCount = 100;

    /**
     * Boxed as Integer, so it is not inlined, and arithmetic on it unboxes the value at each use.
     */
    public static final Integer pageSizeLimit = 62;
    /** 与 enabledFlag 取值相同 */
    public static final Boolean defaultEnabledFlagValue = AppConfig.enabledFlag;

    public static final String secretToken = "a1b2c3d4e5";

    public static final String analyticsKey = "YOUR_ANALYTICS_KEY";

    public static final String slotIdA = "1613";
    public static final String slotIdB = "1616";
    public static final String slotIdC = "1615";

    /**
     * Class names held as plain strings, so renaming or moving those classes is not checked by the
     * compiler and these values must be edited by hand to match.
     */
    public static final String cherishClassName = "top.g.cherish.T";
    public static final String launchActivityName = "com.belriria.wifi.mind.YourLSActivityName";
    public static final String stepActivityName = "com.belriria.wifi.mind.XmStepLSActivity";
    public static final String osAdActivityName = "com.belriria.wifi.mind.XmStepOsAdActivity";

    public static final String primaryId = "1200408300";
    public static final String secondaryId = "5273879";

    // 未填写（空值）的配置项
    public static final String extraConfig01 = "";
    public static final String extraConfig02 = "";
    public static final String extraConfig03 = "";
    public static final String extraConfig04 = "";
    public static final String extraConfig05 = "";
    public static final String extraConfig06 = "";
    public static final String extraConfig07 = "";
    public static final String extraConfig08 = "";
    public static final String extraConfig09 = "";
    public static final String extraConfig10 = "";
    public static final String extraConfig11 = "";
    public static final String extraConfig12 = "";
    public static final String extraConfig13 = "";
    public static final String extraConfig14 = "";
    public static final String extraConfig15 = "";
    public static final String extraConfig16 = "";
    public static final String extraConfig17 = "";
    public static final String extraConfig18 = "";
    public static final String extraConfig19 = "";
    public static final String extraConfig20 = "";
    public static final String extraConfig21 = "";
    public static final String extraConfig22 = "";
    public static final String extraConfig23 = "";
    public static final String extraConfig24 = "";
    public static final String extraConfig25 = "";
    public static final String extraConfig26 = "";
    public static final String extraConfig27 = "";
    public static final String extraConfig28 = "";
    public static final String extraConfig29 = "";
    public static final String extraConfig30 = "";
    public static final String extraConfig31 = "";
    public static final String extraConfig32 = "";
    public static final String extraConfig33 = "";
    public static final String extraConfig34 = "";
    public static final String extraConfig35 = "";
    public static final String extraConfig36 = "";
    public static final String extraConfig37 = "";
    public static final String extraConfig38 = "";
    public static final String extraConfig39 = "";
    public static final String extraConfig40 = "";
    public static final String extraConfig41 = "";
}
