/*
 * Preference key names under which AdBehaviorTracker stores its eCPM counters, the running sum,
 * the show count, the reporting switch and the cut-off timestamp.
 */
package com.obraren.analysis;

/**
 * Desription: ad状态相关kv定义
 */
public interface AdStatKeys {

    /**
     * Each value is a storage key, so renaming one leaves any value already saved under the old
     * name unread.
     */
    interface EcpmStatKeys {

        /**
         * 是否仍允许上报广告展示相关的关键行为
         */
        String showUploadAdShowTimes = "SHOW_UPLOAD_AD_SHOW_TIMES";

        /**
         * 前两天累计广告展示次数
         */
        String firstTwoDaysShowTimes = "FIRST_TWO_DAYS_SHOW_TIMES";

        /**
         * 达成ecpm 50及以上上报条件的广告展示次数
         */
        String over50EcpmTimes = "OVER_50ECPM_TIMES";

        /**
         * 累计的ecpm总和。此值除以 “达成ecpm 50及以上上报条件的广告展示次数” 得到的就是”达成ecpm 50及以上上报条件的广告展示平均值“，behaviorId 为 12
         */
        String sumEcpm = "SUM_ECPM";

        /**
         * 时间限制的时间戳
         */
        String limitShowTimestamp = "LIMIT_SHOW_TIMESTAMP";
    }

}
