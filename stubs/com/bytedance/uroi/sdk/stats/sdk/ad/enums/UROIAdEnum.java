/*
 * Stand-in for the UROI stats SDK (com.bytedance.uroi), which no registry serves: the kinds of an ad
 * event that its ad info carries.
 */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    public enum Operate {
        REQUEST, FILL, SHOW, CLICK, CLOSE
    }

    public enum ADN {
        CSJ, GDT, KS, BAIDU, MINTEGRAL, OTHER
    }

    public enum UnionType {
        SPLASH, BANNER, FEED, INTERSTITIAL, REWARD_VIDEO, FULL_VIDEO
    }

    public enum Channel {
        TOUTIAO, OTHER
    }
}
