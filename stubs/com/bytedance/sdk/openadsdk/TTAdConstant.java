/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): its constants. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
