/*
 * Maps each logged ad metric to the lower-case tag string that getDesc returns, so callers log
 * under a fixed name rather than the constant's own name.
 */
package com.obraren.analysis.behavior;

/**
 * The key-behavior values that AdBehaviorTracker logs; the description names the log tag.
 */
public enum LogcatCode {
    VIDEO_SHOW_TIMES("video_show_times"),
    OVER_50ECPM_AVERAGE("over_50ecpm_average"),
    OVER_50ECPM_SUM("over_50ecpm_sum"),
    OVER_50ECPM_TIMES("over_50ecpm_times"),
    OVER_50ECPM_LIMIT("over_50ecpm_limit"),
    CURRENT_ECPM("current_ecpm"),
    NEW_USER_REWARD_VIDEO_CLICK("new_user_reward_video_click"),
    NEW_USER_REWARD_VIDEO_SHOW("new_user_reward_video_show");

    private final String desc;

    LogcatCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
