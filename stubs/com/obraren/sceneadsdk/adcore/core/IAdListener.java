/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), which no registry serves:
 * the ad callbacks that an ad worker calls.
 */
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String reason);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();

    void onVideoFinish();
}
