/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a blank placeholder feed ad. */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
}
