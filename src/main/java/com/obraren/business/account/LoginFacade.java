/*
 * Static entry points that start a Weixin login task with the calling activity, or a login-info
 * task with no activity, and report through the given callback.
 */
package com.obraren.business.account;

import android.app.Activity;

import org.json.JSONObject;

import unnamed.InfoLoginTask;
import unnamed.LoginCallback;
import unnamed.WeixinLoginTask;

public class LoginFacade {

	/**
	 * 微信登录
	 */
	public static void loginWithWeixin(Activity activity, LoginCallback<WeixinLoginBean> callback) {
		new WeixinLoginTask().execute(activity, callback);
	}


	/**
	 * 获得用户登录信息
	 */
	public static void requestLoginInfo(LoginCallback<JSONObject> callback) {
		new InfoLoginTask().execute(null, callback);
	}

}
