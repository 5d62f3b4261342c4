/*
 * onCreate runs setup in a fixed order. utilcode's Utils receives the application first, then
 * MmkvHelper is initialised, then the build config is placed on AppModuleService before
 * AppModuleService.init. After that the tool layer gets a KeepAliveConfig filled with this app's
 * build values, and the ad worker's load callback is set last.
 */
package com.obraren.mind;

import android.app.Application;

import com.obraren.app.AppConfig;
import com.obraren.business.service.AppModuleService;
import com.obraren.main.MainActivity;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.tool.bucket.KeepAliveConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.network.NetworkTokenManager;

import unnamed.AdLoaderRegistry;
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
        // This is set before AppModuleService.init, so anything that init starts already finds
        // this config.
        AppModuleService.get().mAppBuildConfig = appBuildConfig;
        AppModuleService.init(this);
        // 工具模块：配置取自应用自己的构建值（KeepAliveConfig 以其字段名保存，provider 以各自的名字读取）
        String server = NetworkTokenManager.getDefaultHost(this);
        // The same default host string fills both the action URL and the deep link fields below.
        ToolInitializer.init(this, KeepAliveConfig.Builder.create()
                .setPackageName(getPackageName())
                .setAppName(getString(R.string.app_name))
                .setVersionName(AppConfig.versionName)
                .setTag(AppConfig.channelCode) // channel
                .setRoutePath(AppConfig.buildCode) // prd id
                .setIntentAction(AppConfig.buildType) // build type
                .setDescription(AppConfig.sdkVersion) // sdk version
                .setActionUrl(server) // server url
                .setDeepLink(server) // statistics url
                .setActivityClass(MainActivity.class) // splash / launch page
                .setReceiverClass(MainActivity.class) // home page
                .setDebug(AppConfig.debugEnabled)
                .build());
        // 广告SDK：每次广告加载的结果交给eCPM/激活上报的策略
        AdWorker.setAdLoadCallback(AdLoaderRegistry.getInstance());
    }
}
