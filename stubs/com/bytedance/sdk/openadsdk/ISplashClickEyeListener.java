/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): hears the splash ad shrink into a small window. */
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {

    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
