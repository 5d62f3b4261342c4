/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), which no registry serves:
 * the ad callbacks with the reason of a failed show.
 */
package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);
}
