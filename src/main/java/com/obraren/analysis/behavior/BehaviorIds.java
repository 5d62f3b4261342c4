/*
 * Integer ids of key behaviors. AdBehaviorTracker passes five of them to
 * SceneAdSdk.triggerBehavior: the reward-video show and click ids, both over-50 eCPM ids and the
 * video show count id. The remaining constants are named only by their values.
 */
package com.obraren.analysis.behavior;

/**
 * Desription: 投放相关关键行为id
 *
 */

public interface BehaviorIds {

    /**
     * 激励视频展示时
     */
    int rewardVideoShowId = 1019;

    /**
     * 激励视频点击时
     */
    int rewardVideoClickId = 1020;

    int behaviorId1022 = 1022;

    int behaviorId1021 = 1021;

    /**
     * 达成ecpm 50及以上上报条件的广告展示次数
     */
    int over50EcpmCountId = 1061;

    /**
     * 达成ecpm 50及以上上报条件的广告展示平均值
     */
    int over50EcpmAverageId = 12;

    /**
     * 视频展示次数累计
     */
    int videoShowTimesId = 11;

    int behaviorId7 = 7;

    int behaviorId6 = 6;

    int behaviorId5 = 5;

    int behaviorId1070 = 1070;

    int behaviorId1009 = 1009;
}
