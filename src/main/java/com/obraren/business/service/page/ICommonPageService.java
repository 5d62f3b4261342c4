/*
 * Module service that launches pages by URL, checks URLs against the shell activity, and opens the
 * app-info and about screens.
 */
package com.obraren.business.service.page;

import com.obraren.business.service.IAppModuleService;

public interface ICommonPageService extends IAppModuleService {

    boolean doLaunch(String url);

    boolean checkLaunchARouterShellActivity(String url);

    void launchARouterShellActivity(String url);

    void launchAppInfoActivity();

    void launchAboutUsActivity();
}
