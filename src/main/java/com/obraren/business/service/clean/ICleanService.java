/*
 * Module service type that adds nothing beyond the inherited init call.
 */
package com.obraren.business.service.clean;

import com.obraren.business.service.IAppModuleService;

public interface ICleanService extends IAppModuleService {
}
