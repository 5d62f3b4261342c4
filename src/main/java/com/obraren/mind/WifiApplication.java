package com.obraren.mind;

import android.app.Application;

import com.obraren.business.service.AppModuleService;

import unnamed.MmkvHelper;

/**
 * 应用入口：初始化存储与业务模块，并提供构建配置
 */
public class WifiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex starts itself from its own provider, which this build's unmerged manifest lacks
        com.blankj.utilcode.util.Utils.init(this);
        MmkvHelper.getInstance().init(this);
        AppBuildConfig appBuildConfig = new AppBuildConfig();
        appBuildConfig.init(this);
        AppModuleService.get().mAppBuildConfig = appBuildConfig;
        AppModuleService.init(this);
        // 工具模块的初始化（ToolInitializer.init）在此之后
    }
}
