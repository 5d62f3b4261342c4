package com.obraren.business.web.inter;

/**
 * h5回调接口
 */
public interface WebCallback {

	/**
	 * 回调h5方法
	 *
	 * @param tabName    tab名称
	 * @param methodName h5方法名称
	 * @param args       参数
	 */
	void onCall(String tabName, String methodName, Object... args);

	/**
	 * 页面resume时执行回调h5方法
	 *
	 * @param tabName    tab名称
	 * @param methodName h5方法名称
	 * @param args       参数
	 */
	void onResumeCall(String tabName, String methodName, Object... args);
}
