/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the kind of ad a loader serves. */
package com.obraren.sceneadsdk.adcore.global;

public enum AdSourceType {
    SPLASH, BANNER, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO
}
