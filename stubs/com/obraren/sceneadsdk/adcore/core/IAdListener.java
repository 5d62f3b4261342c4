/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the listener an app gives an AdWorker. */
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();

    void onVideoFinish();
}
