/*
 * Module service whose one extra call takes a tab name and a count, both as strings.
 */
package com.obraren.business.service.main;

import com.obraren.business.service.IAppModuleService;

public interface IMainService extends IAppModuleService {

    void checkTabFromWeb(String tabName, String count);
}
