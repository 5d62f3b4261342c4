/*
 * Holds the settings the tool layer reads after startup, as a bean whose fields are filled through
 * the nested Builder. Callers chain Builder setters, then call build(). That call makes a fresh
 * bean, copies the builder's values into it, pushes the debug flag into DebugUtils and
 * ConfigStore, and falls back to the package name when the route path is empty. The result is
 * handed to ToolInitializer.init, which keeps it in a static field that getConfig returns. Besides
 * the plain getters, a second set of getters exposes the same fields under other names, so one
 * field can be read two ways.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.app.TextCodec;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.DebugUtils;

import java.util.List;

import net.keep.NotificationConfig;

import unnamed.AdConfig;
import unnamed.KeepAliveListener;

/**
 * After build(), setListener, setExtra and setNotifyId are the only ways to change an instance.
 * ToolInitializer stores and returns one shared instance, so such a change is seen by every later
 * caller of getConfig.
 */
public class KeepAliveConfig {
    /**
     * Filled from the Builder's config field through Builder.setConfig; stays null when that
     * setter is never called.
     */
    private NotificationConfig notificationConfig;
    /**
     * The annotation is only a hint: build() copies the Builder value as it is, and that value is
     * null unless setActivityClass was called.
     */
    @NonNull
    private Class<?> activityClass;
    private boolean autoStart;
    private KeepAliveListener listener;
    private String versionName;
    @NonNull
    private Class<?> receiverClass;
    /**
     * Read by both getNotifyId and getPriority; it is 0 unless the bean's or the Builder's
     * setNotifyId sets it.
     */
    private int notifyId;
    private boolean debug;
    private String authority;
    private String actionUrl;
    private boolean showOnLock;
    private String serviceName;
    private String deepLink;
    private AdConfig handler;
    /**
     * A second notification config type from another package, copied unchanged from
     * Builder.setLegacyConfig and returned only by getLegacyConfig.
     */
    private com.noah.keeplivedemo.NotificationConfig legacyConfig;
    private Object extra;
    /**
     * Returned by both getServices and getReceiverClasses. build() stores the same list reference
     * the Builder got, so no separate copy is made here.
     */
    private List<Class<?>> services;
    /**
     * A bare bean has 0, but the Builder starts at 1, so a built instance holds 1 unless
     * setRetryCount changed it.
     */
    private int retryCount;
    private String jumpTarget;
    private String packageName;
    private String launchAction;
    private String appName;
    private String tag;
    private String title;
    private String header;
    /**
     * Also returned by getNetMode; 0 unless Builder.setTargetVersion sets it.
     */
    private int targetVersion;
    private String footer;
    private String tip;
    private String hint;
    private String description;
    private String subtitle;
    private String content;
    private String ticker;
    private String intentAction;
    private String buttonAction;
    /**
     * After build() this holds the package name whenever the Builder's route path was null or
     * empty; getPrdId returns the same field.
     */
    private String routePath;
    private String category;
    private String largeIcon;
    @NonNull
    private String gateway;
    private boolean ignoreBattery;
    private boolean allowRepeat;
    private String bannerUrl;
    private String iconUrl;
    private String buttonText;
    private String statusText;
    private String banner;

    /**
     * Gives most String fields a starting value, either an empty literal or a
     * TextCodec.decodeLabel result. Fields not touched here, such as versionName, deepLink,
     * actionUrl, serviceName, authority and jumpTarget, start as null. build() creates the bean
     * through this constructor and then overwrites most of these.
     */
    public KeepAliveConfig() {
        packageName = "";
        launchAction = TextCodec.decodeLabel("");
        appName = "";
        tag = "";
        title = "";
        header = "";
        targetVersion = 0;
        footer = "";
        tip = "";
        hint = "";
        description = "";
        subtitle = "";
        content = "";
        ticker = "";
        intentAction = TextCodec.decodeLabel("");
        buttonAction = TextCodec.decodeLabel("");
        routePath = "";
        category = TextCodec.decodeLabel("");
        largeIcon = TextCodec.decodeLabel("");
        gateway = "";
        ignoreBattery = false;
        allowRepeat = false;
        // bannerUrl, iconUrl, buttonText, statusText and banner are not written by build() and
        // have no setter. The values computed here are therefore what their getters return on
        // every instance.
        bannerUrl = TextCodec.decodeLabel("");
        iconUrl = TextCodec.decodeLabel("");
        buttonText = TextCodec.decodeLabel("");
        statusText = TextCodec.decodeLabel("");
        banner = TextCodec.decodeLabel("");
    }

    /**
     * Replaces the listener on an already built instance; code that reads getListener afterwards
     * gets the new one.
     */
    public void setListener(KeepAliveListener listener) {
        this.listener = listener;
    }

    /**
     * Any object; only the reference is kept, and getExtra returns that same reference.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getRoutePath() {
        return routePath;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public com.noah.keeplivedemo.NotificationConfig getLegacyConfig() {
        return legacyConfig;
    }

    public boolean isShowOnLock() {
        return showOnLock;
    }

    public String getTitle() {
        return title;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public List<Class<?>> getServices() {
        return services;
    }

    public String getBanner() {
        return banner;
    }

    /**
     * A bare bean reports false, but a built one reports true unless setAutoStart(false) was
     * called, because the Builder starts autoStart at true.
     */
    public boolean isAutoStart() {
        return autoStart;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public AdConfig getHandler() {
        return handler;
    }

    /**
     * The same flag that build() forwards to DebugUtils and ConfigStore, so it matches the
     * process-wide debug state as of the last build().
     */
    public boolean isDebug() {
        return debug;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Object getExtra() {
        return extra;
    }

    public String getTag() {
        return tag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isAllowRepeat() {
        return allowRepeat;
    }

    public Class<?> getReceiverClass() {
        return receiverClass;
    }

    public String getHint() {
        return hint;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getCategory() {
        return category;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * Both getNotifyId and getPriority read notifyId, so this changes what both of them return.
     */
    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getVersionName() {
        return versionName;
    }

    public KeepAliveListener getListener() {
        return listener;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getTip() {
        return tip;
    }

    public String getIntentAction() {
        return intentAction;
    }

    public String getTicker() {
        return ticker;
    }

    public String getFooter() {
        return footer;
    }

    public boolean isIgnoreBattery() {
        return ignoreBattery;
    }

    @NonNull
    public String getGateway() {
        return gateway;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public int getTargetVersion() {
        return targetVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getHeader() {
        return header;
    }

    public String getLaunchAction() {
        return launchAction;
    }

    public String getContent() {
        return content;
    }

    public String getAuthority() {
        return authority;
    }

    // The providers read the values below under these names; the Builder sets them under the bean's own names.

    public String getAppVersion() {
        // Reads versionName, which is null unless Builder.setVersionName was called;
        // BuildInfo.versionName is not consulted here.
        return versionName;
    }

    /**
     * getSplashActivity returns activityClass while getHomeActivity below returns receiverClass,
     * so these two names read two different fields.
     */
    public Class<?> getSplashActivity() {
        return activityClass;
    }

    public Class<?> getHomeActivity() {
        return receiverClass;
    }

    /**
     * Returns the same list reference as getServices.
     */
    public List<Class<?>> getReceiverClasses() {
        return services;
    }

    public String getServerUrl() {
        return actionUrl;
    }

    public String getStatisticsUrl() {
        return deepLink;
    }

    /**
     * Reads routePath, so it reflects the package-name fallback that build() applies.
     */
    public String getPrdId() {
        return routePath;
    }

    public String getChannel() {
        return tag;
    }

    /**
     * Reads category, whose Builder default comes from TextCodec.decodeLabel rather than a
     * literal.
     */
    public String getChannelId() {
        return category;
    }

    public String getAppKey() {
        return authority;
    }

    /**
     * Backed by serviceName, which starts null and is set only through Builder.setServiceName.
     */
    public String getAppSecret() {
        return serviceName;
    }

    public String getUserAgent() {
        return content;
    }

    public String getUserId() {
        return jumpTarget;
    }

    public String getDeviceId() {
        return ticker;
    }

    public String getModel() {
        return subtitle;
    }

    public String getCountry() {
        return header;
    }

    public String getPushToken() {
        return footer;
    }

    public String getSdkVersion() {
        return description;
    }

    /**
     * Reads intentAction; BuildInfo.buildType is not involved.
     */
    public String getBuildType() {
        return intentAction;
    }

    public String getLogLevel() {
        return launchAction;
    }

    /**
     * Returns targetVersion, 0 unless Builder.setTargetVersion was called.
     */
    public int getNetMode() {
        return targetVersion;
    }

    /**
     * Same field as getNotifyId, so a later setNotifyId call changes this too.
     */
    public int getPriority() {
        return notifyId;
    }

    /**
     * Collects values through chained setters, each returning this, and turns them into a
     * KeepAliveConfig only when build() runs. One Builder can be built more than once. Each call
     * gives a separate bean, but reference values such as services, listener and extra are shared
     * between the beans.
     */
    public static final class Builder {
        private List<Class<?>> services;
        private String versionName, deepLink, actionUrl, serviceName, authority, jumpTarget;
        private AdConfig handler;
        private int notifyId;
        @NonNull
        private Class<?> activityClass;
        private KeepAliveListener listener;
        private boolean debug;
        private NotificationConfig config;
        private com.noah.keeplivedemo.NotificationConfig legacyConfig;
        private Object extra;
        @NonNull
        private Class<?> receiverClass;
        private boolean showOnLock;
        private int retryCount, targetVersion;
        private String packageName, launchAction, appName, tag, title, header, footer, tip, hint, description,
                subtitle, content, ticker, intentAction, buttonAction, routePath, category, largeIcon, sound;
        private boolean autoStart;
        /**
         * Becomes the bean's gateway field in build().
         */
        @NonNull
        private String statusHint;
        private boolean ignoreBattery, allowRepeat;

        /**
         * Its defaults differ from the bean constructor's in two places: retryCount starts at 1
         * and autoStart at true.
         */
        public Builder() {
            retryCount = 1;
            packageName = "";
            launchAction = TextCodec.decodeLabel("");
            appName = "";
            tag = "";
            title = "";
            header = "";
            targetVersion = 0;
            footer = "";
            tip = "";
            hint = "";
            description = "";
            subtitle = "";
            content = "";
            ticker = "";
            intentAction = TextCodec.decodeLabel("");
            buttonAction = TextCodec.decodeLabel("");
            routePath = "";
            category = TextCodec.decodeLabel("");
            largeIcon = TextCodec.decodeLabel("");
            sound = TextCodec.decodeLabel("");
            autoStart = true;
            statusHint = "";
            ignoreBattery = false;
            allowRepeat = false;
        }

        /**
         * Equivalent to calling the constructor directly.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setHandler(AdConfig handler) {
            this.handler = handler;
            return this;
        }

        public Builder setStatusHint(@NonNull String statusHint) {
            this.statusHint = statusHint;
            return this;
        }

        public Builder setIgnoreBattery(boolean ignoreBattery) {
            this.ignoreBattery = ignoreBattery;
            return this;
        }

        public Builder setAllowRepeat(boolean allowRepeat) {
            this.allowRepeat = allowRepeat;
            return this;
        }

        public Builder setButtonAction(String buttonAction) {
            this.buttonAction = buttonAction;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSound(String sound) {
            this.sound = sound;
            return this;
        }

        public Builder setIntentAction(String intentAction) {
            this.intentAction = intentAction;
            return this;
        }

        /**
         * Stores the caller's list as it is, so later changes to that list show through any bean
         * built from this Builder.
         */
        public Builder setServices(@NonNull List<Class<?>> services) {
            this.services = services;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setJumpTarget(String jumpTarget) {
            this.jumpTarget = jumpTarget;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setShowOnLock(boolean showOnLock) {
            this.showOnLock = showOnLock;
            return this;
        }

        public Builder setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public Builder setLegacyConfig(com.noah.keeplivedemo.NotificationConfig legacyConfig) {
            this.legacyConfig = legacyConfig;
            return this;
        }

        /**
         * Passing null or an empty string makes build() use the package name instead.
         */
        public Builder setRoutePath(String routePath) {
            this.routePath = routePath;
            return this;
        }

        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder setLargeIcon(String largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        /**
         * Takes effect process-wide only when build() forwards it to DebugUtils and ConfigStore.
         * ToolInitializer.init reads DebugUtils, so build() must run before init for the router
         * debug options to follow this flag.
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder setListener(KeepAliveListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTicker(String ticker) {
            this.ticker = ticker;
            return this;
        }

        public Builder setNotifyId(int notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder setTargetVersion(int targetVersion) {
            this.targetVersion = targetVersion;
            return this;
        }

        public Builder setLaunchAction(String launchAction) {
            this.launchAction = launchAction;
            return this;
        }

        /**
         * Makes a new bean through its constructor, then overwrites its fields with the builder's
         * values in one pass.
         */
        public KeepAliveConfig build() {
            KeepAliveConfig config = new KeepAliveConfig();
            config.header = header;
            config.footer = footer;
            config.ticker = ticker;
            config.packageName = packageName;
            config.largeIcon = largeIcon;
            config.intentAction = intentAction;
            config.content = content;
            config.launchAction = launchAction;
            config.tip = tip;
            config.title = title;
            config.description = description;
            config.category = category;
            config.buttonAction = buttonAction;
            config.routePath = routePath;
            config.subtitle = subtitle;
            config.tag = tag;
            config.hint = hint;
            config.appName = appName;
            config.targetVersion = targetVersion;
            config.debug = debug;
            config.retryCount = retryCount;
            // The Builder keeps the notification config under the name config, filled by
            // setConfig.
            config.notificationConfig = this.config;
            config.legacyConfig = legacyConfig;
            config.autoStart = autoStart;
            config.serviceName = serviceName;
            config.authority = authority;
            config.showOnLock = showOnLock;
            config.listener = listener;
            config.activityClass = activityClass;
            config.receiverClass = receiverClass;
            // The Builder's statusHint is stored under the bean's name gateway.
            config.gateway = statusHint;
            config.notifyId = notifyId;
            config.extra = extra;
            config.services = services;
            config.deepLink = deepLink;
            config.versionName = versionName;
            config.ignoreBattery = ignoreBattery;
            config.allowRepeat = allowRepeat;
            config.handler = handler;
            config.actionUrl = actionUrl;
            config.jumpTarget = jumpTarget;
            // Sets process-wide debug flags as a side effect. Building a second config with a
            // different debug value changes them for everything already running.
            DebugUtils.setDebug(debug);
            ConfigStore.setDebug(debug);
            // fall back to the package name when no route path is set
            if (TextUtils.isEmpty(routePath)) {
                // Example: setPackageName("com.example.app") with no setRoutePath call leaves the
                // Builder's routePath as the empty literal, so the bean gets "com.example.app".
                // The check reads the Builder's field, not the bean's.
                config.routePath = packageName;
            }
            return config;
        }

        /**
         * The class set here is what getReceiverClass and getHomeActivity return.
         */
        public Builder setReceiverClass(@NonNull Class<?> receiverClass) {
            this.receiverClass = receiverClass;
            return this;
        }

        public Builder setDeepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Supplies the bean's notificationConfig field.
         */
        public Builder setConfig(NotificationConfig config) {
            this.config = config;
            return this;
        }

        /**
         * Overrides the Builder default of 1; the value is copied as it is.
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHeader(String header) {
            this.header = header;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Stored by reference and shared by every bean this Builder builds.
         */
        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }
    }
}
