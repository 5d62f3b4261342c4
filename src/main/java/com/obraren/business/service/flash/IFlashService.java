/*
 * Module service type that declares no calls of its own beyond init.
 */
package com.obraren.business.service.flash;

import com.obraren.business.service.IAppModuleService;

public interface IFlashService extends IAppModuleService {
}
