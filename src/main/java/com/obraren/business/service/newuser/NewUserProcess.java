/*
 * getNewUserService asks AppModuleService for a registered INewUserService and returns it when
 * there is one. Otherwise it creates one NewUserProcess the first time it is needed and returns
 * that same instance on later calls.
 */
package com.obraren.business.service.newuser;

import com.obraren.business.service.AppModuleService;

/**
 * 新用户流程：模块没有注册其它实现时，使用本实现
 */
public class NewUserProcess extends INewUserService {
    private static NewUserProcess sDefault;

    public static INewUserService getNewUserService() {
        INewUserService service = AppModuleService.getService(INewUserService.class);
        if (service != null) {
            return service;
        }
        if (sDefault == null) {
            sDefault = new NewUserProcess();
        }
        return sDefault;
    }
}
