package com.obraren.analysis.behavior;

/**
 * The ad events that AdBehaviorTracker hands to its handler chain.
 */
public enum AdAction {
    ON_AD_LOADED, ON_AD_SHOW, ON_AD_CLICK, ON_REWARD_FINISH
}
