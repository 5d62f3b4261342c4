/*
 * Module service that exposes tab lock info keyed by string, plus calls that act on tabs by name.
 */
package com.obraren.business.service.tab;

import com.obraren.business.service.IAppModuleService;

import java.util.Map;

public interface ITabService extends IAppModuleService {

    Map<String, TabTransferInfoBean> getControls();

    void runnableWhenControlTab(String controlTabTitle, String tabName);

    void clickTab(String tabName);
}
