/*
 * IAppBuildConfig that WifiApplication creates, initialises and places on AppModuleService before
 * module init. init stores the Application that getApplicationContext returns. The other methods
 * return constants or read AppConfig's static fields on each call, so they see whatever those
 * fields hold at that moment.
 */
package com.obraren.mind;

import android.app.Application;

import com.obraren.app.AppConfig;
import com.obraren.business.service.buildconfig.IAppBuildConfig;

/**
 * 本应用的构建配置，取自 AppConfig 与 BuildConfig；AppConfig 中没有的项为空
 */
public class AppBuildConfig implements IAppBuildConfig {
    private Application application;

    /**
     * Until this runs, getApplicationContext returns null.
     */
    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String PRODUCT_ID() {
        return AppConfig.buildCode;
    }

    @Override
    public int DEFAULT_CHANNEL() {
        // The value is parsed on every call. A channelCode that is null or not a decimal int, such
        // as "abc", throws NumberFormatException, while "1001" gives 1001.
        return Integer.parseInt(AppConfig.channelCode);
    }

    @Override
    public boolean NEED_BOTTOM_TAB() {
        return true;
    }

    @Override
    public boolean NEED_FREE_VIDEO_PROCESS() {
        return false;
    }

    @Override
    public String SPEED_UP_OLD_FLOW_AD_POSITION() {
        return AppConfig.slotIdC;
    }

    /**
     * The old and new flow positions both read the same slotIdC value.
     */
    @Override
    public String SPEED_UP_NEW_FLOW_AD_POSITION() {
        return AppConfig.slotIdC;
    }

    /**
     * This method and every method below return a fixed empty string instead of an AppConfig
     * value.
     */
    @Override
    public String SPEED_UP_OLD_REWARD_AD_POSITION() {
        return "";
    }

    @Override
    public String SPEED_UP_NEW_REWARD_AD_POSITION() {
        return "";
    }

    @Override
    public String APP_INFO_CHECK_PWD() {
        return "";
    }

    @Override
    public String OPPO_APP_KEY() {
        return "";
    }

    @Override
    public String OPPO_APP_SECRET() {
        return "";
    }

    @Override
    public String XIAOMI_APP_ID() {
        return "";
    }

    @Override
    public String XIAOMI_APP_KEY() {
        return "";
    }

    @Override
    public String KUAI_SHOU_APP_ID() {
        return "";
    }

    @Override
    public String KUAI_SHOU_SOURCE_VIDEO_ID() {
        return "";
    }

    @Override
    public String PAP_APP_PM_ID() {
        return "";
    }

    @Override
    public String SIGMOB_APP_ID() {
        return "";
    }

    @Override
    public String SIGMOB_APP_KEY() {
        return "";
    }
}
