package com.obraren.sceneadsdk.privacyAgreement;

/**
 * 隐私协议监听器
 */
public interface PrivacyListener {
    
    /**
     * 用户操作类型
     */
    int ACTION_NONE = 0;
    int ACTION_AGREE = 1;
    int ACTION_REFUSE = 2;
    
    /**
     * 用户已同意协议
     */
    void onAgreed();

    /**
     * 用户选择
     * @param action 用户选择的操作
     */
    void onChoice(int action);
}
