/*
 * Module service contract that returns a Runnable for registering a web callback bound to the
 * given lifecycle owner.
 */
package com.obraren.business.service.web;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.obraren.business.service.IAppModuleService;
import com.obraren.business.web.inter.WebCallback;

public interface IWebService extends IAppModuleService {

	//根据生命周期监听注册web回调
	public Runnable  getWebObserveRunnable(@NonNull LifecycleOwner lifecycleOwner, WebCallback  callback);
}
