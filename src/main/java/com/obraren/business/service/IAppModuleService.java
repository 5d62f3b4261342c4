/*
 * Common contract for a business module: one init call that takes the Application.
 */
package com.obraren.business.service;

import android.app.Application;

/**
 * 业务组件：由{@link AppModuleService#init(Application)}创建并初始化
 */
public interface IAppModuleService {

    void init(Application application);
}
