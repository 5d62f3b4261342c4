/*
 * Defines string constants that name preference entries, plus one preference file name, with
 * general keys at the top level and feature groups in nested interfaces. As interface members
 * every constant is implicitly public static final and each nested interface is implicitly static,
 * so keys are read as PreferenceKeys.CleanKeys.clean and so on. Because each value is a
 * compile-time literal, callers compile the string in, and changing a value changes the lookup
 * string for every rebuilt caller.
 */
package unnamed;

/**
 * Every value in this file is distinct across all groups, and values carry no group prefix, so a
 * new key must differ from all of them, not only from its own group's.
 */
public interface PreferenceKeys {

    /**
     * This value and accountSharedFile use lower snake case, and firstSplashTime and
     * splashTestUserB carry an IS_ prefix their names lack; elsewhere the value is the field name
     * in upper snake case, so search by the literal.
     */
    String defaultWebView = "default_web_view";
    /**
     * 是否为第一次启动开屏广告
     */
    String firstSplashTime = "IS_FIRST_SPLASH_TIME";
    /**
     * 微信账号登录信息
     */
    String wxLoginInfoKey = "WX_LOGIN_INFO_KEY";
    /**
     * 开屏测试用户
     */
    String splashTestUserB = "IS_SPLASH_TEST_USER_B";
    /**
     * 是否已经请求过wifi首页
     */
    String hasRequestWifiIndex = "HAS_REQUEST_WIFI_INDEX";

    /**
     * 常驻通知栏按钮的状态
     */
    String pushBtnStatus = "PUSH_BTN_STATUS";
    /**
     * SharedPreference的File名
     */
    String accountSharedFile = "account_shared_file";
    /**
     * xmoss 开始显示的时间
     */
    String xmossStartShowTime = "XMOSS_START_SHOW_TIME";
    /**
     * xmoss 显示的次数
     */
    String xmossShowTimes = "XMOSS_SHOW_TIMES";
    /**
     * 是否可以从sd卡导出log
     */
    String canLogcatFromSd = "CAN_LOGCAT_FROM_SD";
    /**
     * 上次初始化 GDT APK 管理器的时间
     */
    String lastInitGdtApkManagerTime = "LAST_INIT_GDT_APK_MANAGER_TIME";
    /**
     * 直接跳转的 push
     */
    String directLinkPush = "DIRECT_LINK_PUSH";
    /**
     * 请求添加捷径到桌面的次数
     */
    String requestAddShortcutTimes = "REQUEST_ADD_SHORTCUT_TIMES";
    /**
     * 定位弹窗被拒绝的时间
     */
    String locationDialogDeniedTime = "LOCATION_DIALOG_DENIED_TIME";

    /**
     * lastPowerSavingTime and lastUserPowerSavingTime differ only by USER_ in their values, so
     * keep them apart when editing.
     */
    interface PowerSavingKeys {
        /**
         * 最近一次执行省电的时间
         */
        String lastPowerSavingTime = "LAST_POWER_SAVING_TIME";
        /**
         * 用户最近一次省电的时间
         */
        String lastUserPowerSavingTime = "LAST_USER_POWER_SAVING_TIME";
        /**
         * cpu降温时间记录
         */
        String lastCpuCoolerTime = "LAST_CPU_COOLER_TIME";
    }

    /**
     * Single flag key with the HAS_SHOW_ prefix also used by the withdraw, auto-speed, free-wifi
     * and battery flags.
     */
    interface ShakeDialogKeys {

        /**
         * 是否已经显示过摇一摇弹窗
         */
        String hasShowShakeDialog = "HAS_SHOW_SHAKE_DIALOG";

    }

    /**
     * Single key whose value has no prefix tying it to this group.
     */
    interface ScreenKeys {

        /**
         * 锁屏的注册
         */
        String screenRegister = "SCREEN_REGISTER";

    }

    /**
     * Seven keys sharing the PLAQUE_AD_ prefix; plaqueAdShowTime and plaqueAdTime differ only by
     * SHOW_, so take care not to swap them.
     */
    interface PlaqueAdKeys {

        /**
         * 插屏广告两次显示的间隔
         */
        String plaqueAdIntervalTime = "PLAQUE_AD_INTERVAL_TIME";

        /**
         * 插屏广告显示次数
         */
        String plaqueAdShowTime = "PLAQUE_AD_SHOW_TIME";

        /**
         * 插屏广告显示次数的特定时间
         */
        String plaqueAdTime = "PLAQUE_AD_TIME";

        /**
         * 服务端返回的下次刷新插屏的间隔
         */
        String plaqueAdServerIntervalTime = "PLAQUE_AD_SERVER_INTERVAL_TIME";
        /**
         * 插屏广告的记录时间
         */
        String plaqueAdRecordTime = "PLAQUE_AD_RECORD_TIME";
        /**
         * 插屏广告打开应用的时间
         */
        String plaqueAdOpenAppTime = "PLAQUE_AD_OPEN_APP_TIME";

        /**
         * 是否不再显示插屏广告
         */
        String plaqueAdSwitch = "PLAQUE_AD_SWITCH";

    }

    /**
     * Neither value carries a group prefix, so NEED_COUNT_DOWN reads as generic wherever it
     * appears.
     */
    interface DisconnectKeys {
        /**
         * 断网提醒
         */
        String disconnectRemind = "DISCONNECT_REMIND";
        /**
         * 是否需要倒计时
         */
        String needCountDown = "NEED_COUNT_DOWN";
    }

    /**
     * Single HAS_SHOW_ flag key.
     */
    interface WithdrawKeys {
        /**
         * 是否已经显示过提现弹窗
         */
        String hasShowWithdrawDialog = "HAS_SHOW_WITHDRAW_DIALOG";
    }

    /**
     * Single HAS_SHOW_ flag key.
     */
    interface AutoSpeedKeys {
        /**
         * 是否已经显示过自动提速
         */
        String hasShowAutoSpeed = "HAS_SHOW_AUTO_SPEED";
    }

    /**
     * CLEAN is the shortest and most generic value in this file, so new keys must avoid reusing
     * it.
     */
    interface CleanKeys {
        String clean = "CLEAN";
    }

    /**
     * CURRENT_LINE and CURRENT_SIGNAL have no prefix naming this group.
     */
    interface SignalKeys {
        /**
         * 存储信号的数组
         */
        String signalCounts = "SIGNAL_COUNTS";
        /**
         * 当前线路
         */
        String currentLine = "CURRENT_LINE";
        /**
         * 信号之后是否已经显示过免费wifi
         */
        String hasShowFreeWifiAfterSignal = "HAS_SHOW_FREE_WIFI_AFTER_SIGNAL";
        /**
         * 当前信号是那条信号
         */
        String currentSignal = "CURRENT_SIGNAL";
    }

    /**
     * Most values start with FREE_WIFI_, but LAST_CYCLE_TIME and the HAS_SHOW_ flags do not; the
     * two 2333 keys differ only by the _TIMES suffix.
     */
    interface FreeWifiKeys {
        /**
         * 上次免费wifi 的结束时间
         */
        String lastCycleTime = "LAST_CYCLE_TIME";
        /**
         * 免费wifi 推送的次数
         */
        String freeWifiPushTimes = "FREE_WIFI_PUSH_TIMES";

        /**
         * 免费wifi 的出局弹窗显示次数
         */
        String freeWifiOutDialogShowTimes = "FREE_WIFI_OUT_DIALOG_SHOW_TIMES";

        /**
         * 免费wifi 第一次出局的剩余时间
         */
        String freeWifiOutFirstLeftTime = "FREE_WIFI_OUT_FIRST_LEFT_TIME";
        /**
         * 免费wifi 的第一次出局流程是否已经触发过了
         */
        String freeWifiOutFirstLoop = "FREE_WIFI_OUT_FIRST_LOOP";
        /**
         * 是否已经显示过免费wifi弹框
         */
        String hasShowFreeWifiDialog = "HAS_SHOW_FREE_WIFI_DIALOG";
        /**
         * 2333 位置的激励视频是否显示过
         */
        String hasShowRewardVideoPosition2333 = "HAS_SHOW_REWARD_VIDEO_POSITION_2333";
        /**
         * 2333 位置的激励视频显示的次数
         */
        String hasShowRewardVideoPosition2333Times = "HAS_SHOW_REWARD_VIDEO_POSITION_2333_TIMES";
        /**
         *  免费wifi的第一次进入app
         */
        String freeWifiOutFirstEnterApp = "FREE_WIFI_OUT_FIRST_ENTER_APP";
    }

    /**
     * All three values share the APPLY_PULLBACK_ prefix.
     */
    interface PullbackKeys {
        /**
         * 发起免费wifi回拉功能的次数
         */
        String applyPullbackTimes = "APPLY_PULLBACK_TIMES";
        /**
         * 发起免费wifi回拉功能的起始轮次
         */
        String applyPullbackStartLoopTimes = "APPLY_PULLBACK_START_LOOP_TIMES";
        /**
         * 回拉配置列表
         */
        String applyPullbackConfigList = "APPLY_PULLBACK_CONFIG_LIST";
    }

    /**
     * Besides location, this group also holds the camera, storage and phone keys;
     * LOCATION_DENIED_TIME here is distinct from the top-level LOCATION_DIALOG_DENIED_TIME.
     */
    interface LocationDeniedKeys {
        /**
         * 拒绝定位权限的时间（用于弹窗提示）
         */
        String locationDeniedTipsTime = "LOCATION_DENIED_TIPS_TIME";

        /**
         * 拒绝定位权限的时间
         */
        String locationDeniedTime = "LOCATION_DENIED_TIME";

        /**
         * 拒绝摄像头权限的时间
         */
        String cameraDeniedTime = "CAMERA_DENIED_TIME";

        /**
         * 拒绝存储权限的时间
         */
        String storageDeniedTime = "STORAGE_DENIED_TIME";

        /**
         * 拒绝电话权限的时间
         */
        String phoneDeniedTime = "PHONE_DENIED_TIME";
    }

    /**
     * Only the last two values start with BATTERY_; the first starts with HAS_SHOW_ like the other
     * flag keys.
     */
    interface BatteryKeys {
        /**
         * 是否已经显示过电池提示按钮动画
         */
        String hasShowBatteryTipBtnAnim = "HAS_SHOW_BATTERY_TIP_BTN_ANIM";
        /**
         * 缓存电池可用年数
         */
        String batteryRemainYearsCache = "BATTERY_REMAIN_YEARS_CACHE";
        /**
         * 电池健康百分比
         */
        String batteryHealthPercentage = "BATTERY_HEALTH_PERCENTAGE";
    }
}
