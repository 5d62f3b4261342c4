/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the user module's service, found through
 * ServiceManager.
 */
package com.obraren.sceneadsdk.base.services;

public interface IUserService {
    /** When the user's record was created (ms), 0 when unknown. */
    long getUserInfoCTime();

    /** The signed-in WeChat user, null when none. */
    com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult getWxUserInfo();
}
