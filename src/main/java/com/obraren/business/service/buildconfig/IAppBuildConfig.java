/*
 * Declares the build-time values a host app supplies as a module: product and channel identifiers,
 * keys for third-party SDKs, switches for the free-video feature and the bottom tab, ad position
 * ids for the speed-up flow for old and new users, and the Application context.
 */
package com.obraren.business.service.buildconfig;

import android.app.Application;

import com.obraren.business.service.IAppModuleService;

/**
 * Because it extends IAppModuleService, an implementation is created by reflection and initialized
 * in AppModuleService.init. Callers reach it through getService or the cached getAppBuildConfig.
 */
public interface IAppBuildConfig extends IAppModuleService {
    /**
     * 应用信息界面密码
     */
    String APP_INFO_CHECK_PWD();

    /**
     * 产品ID
     */
    String PRODUCT_ID();

    /**
     * 默认渠道
     */
    int DEFAULT_CHANNEL();

    /**
     * oppo的app key
     */
    String OPPO_APP_KEY();

    /**
     * oppo的app secret
     */
    String OPPO_APP_SECRET();

    /**
     * 小米的appid
     */
    String XIAOMI_APP_ID();

    /**
     * 小米的app key
     */
    String XIAOMI_APP_KEY();

    /**
     * 快手的appid
     */
    String KUAI_SHOU_APP_ID();

    /**
     * 是否需要免费视频功能
     */
    boolean NEED_FREE_VIDEO_PROCESS();

    /**
     * 快手视频广告的sourceID
     */
    String KUAI_SHOU_SOURCE_VIDEO_ID();

    /** 获取应用上下文 */
    Application getApplicationContext();

    /**
     * 是否需要底部tab
     */
    boolean NEED_BOTTOM_TAB();

    /**
     * 应用的pmid
     */
    String PAP_APP_PM_ID();

    /**
     * sigmob的appid
     */
    String SIGMOB_APP_ID();

    /**
     * sigmob的app key
     */
    String SIGMOB_APP_KEY();

    /**
     * 老用户提速流量广告位ID
     */
    String SPEED_UP_OLD_FLOW_AD_POSITION();

    /**
     * 老用户提速激励广告位ID
     */
    String SPEED_UP_OLD_REWARD_AD_POSITION();

    /**
     * 新用户提速激励广告位ID
     */
    String SPEED_UP_NEW_REWARD_AD_POSITION();

    /**
     * 新用户提速流量广告位ID
     */
    String SPEED_UP_NEW_FLOW_AD_POSITION();

}
