/*
 * Runs a third-party platform authorization through the share SDK and reports only a result code
 * back. login resolves the platform name to a SHARE_MEDIA value and requests platform info from
 * the current top activity. The listener turns each outcome into exactly one LoginResponse, and
 * the user data passed to onComplete is dropped.
 */
package com.obraren.tool.auth

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 账号授权登录：通过第三方平台授权，结果码 0 成功、-2 取消、-1 失败
 */
object AuthFacade {

    class LoginResponse(val code: Int)

    fun login(platform: String?, callback: (LoginResponse) -> Unit) {
        /**
         * Matching ignores case, so "weixin" picks WEIXIN; a null or unmatched name also falls
         * back to WEIXIN.
         */
        val media = SHARE_MEDIA.values().firstOrNull { it.name.equals(platform, true) } ?: SHARE_MEDIA.WEIXIN
        UMShareAPI.get(Utils.getApp()).getPlatformInfo(ActivityUtils.getTopActivity(), media, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                callback(LoginResponse(0))
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                callback(LoginResponse(-1))
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                callback(LoginResponse(-2))
            }
        })
    }
}
