/*
 * Keeps a registry that maps business-module interfaces to implementation class names, creates
 * each implementation by reflection in init, and hands modules out by interface type through
 * getService. For each entry, init loads the registered class; if that fails it falls back to a
 * default class derived from the interface name, then calls the module's init with the Application
 * and stores the result. getService returns modules only after init has run. Before that, or for
 * an interface that is not registered, it returns null. The singleton instance only caches the
 * build-config module.
 */
package com.obraren.business.service;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obraren.app.TextCodec;
import com.obraren.business.service.buildconfig.IAppBuildConfig;
import com.obraren.business.service.clean.ICleanService;
import com.obraren.business.service.flash.IFlashService;
import com.obraren.business.service.main.IMainActivityService;
import com.obraren.business.service.main.IMainService;
import com.obraren.business.service.newuser.INewUserService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.business.service.web.IWebService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.toolutil.log.EventLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 管理各个业务组件。
 * 业务组件需要先注册到{@link #sServiceNameMap}中，然后在{@link #init(Application)}中
 * 初始化组件，并且可以通过{@link #getService(Class)} 获取到相应的组件
 * 可以参考{@link com.obraren.business.service.buildconfig.IAppBuildConfig}
 */
public class AppModuleService {

    /**
     * Keys are the canonical names of the module interfaces and values are the decoded names of
     * their implementation classes. requireNonNull makes class setup fail early, because
     * getCanonicalName yields null for anonymous or local classes.
     */
    private static final Map<String, String> sServiceNameMap = new HashMap<String, String>() {{
        String baseServiceName = ICommonPageService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = IAppBuildConfig.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = IMainService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = ITabService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = IWebService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = INewUserService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = IFlashService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = ICleanService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = IFragmentService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));

        baseServiceName = IMainActivityService.class.getCanonicalName();
        Objects.requireNonNull(baseServiceName);
        put(baseServiceName, TextCodec.decode(""));
    }};

    /**
     * Only init fills this map, using the same keys as sServiceNameMap. A value is null when
     * neither the registered class nor the default class could be created.
     */
    private static final Map<String, IAppModuleService> sModuleServiceMap = new HashMap<>();

    private static AppModuleService sInstance;

    /**
     * Creates one instance lazily on the first call. The static registry methods do not need it,
     * since it only holds the cached build config.
     */
    public static AppModuleService get() {
        if (sInstance == null) {
            sInstance = new AppModuleService();
        }
        return sInstance;
    }

    /**
     * Looks up the canonical name and applies an unchecked cast, so the caller gets whatever init
     * stored for that interface, or null.
     */
    public static <T extends IAppModuleService> T getService(Class<T> clazz) {
        return (T) sModuleServiceMap.get(clazz.getCanonicalName());
    }

    /**
     * 初始化模块：
     * 1.生成模块的具体实现：如果没有具体实现，则采用默认实现（所有模块的default pkg生成）
     * 2.执行模块初始化：所有模块的实现类子类都要实现{@link IAppModuleService#init(Application)}
     * 方法
     * 3.将模块保存到Map中{@link #sModuleServiceMap}，以便于在其他地方获取
     */
    public static void init(Application application) {
        // Clearing lets a repeated init rebuild every module instead of keeping instances from an
        // earlier run.
        if (!sModuleServiceMap.isEmpty()) {
            sModuleServiceMap.clear();
        }
        IAppModuleService appModuleService;
        // HashMap iteration order is unspecified, so no module can count on another module having
        // been initialized before it.
        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            try {
                Class<?> clazz = Class.forName(value);
                // newInstance needs an accessible no-argument constructor. Any failure here,
                // including a ClassCastException from the cast, goes to the default-class
                // fallback.
                appModuleService = (IAppModuleService) clazz.newInstance();
            } catch (Exception exception) {
                LogUtils.logw(null, TextCodec.decode("") + value + TextCodec.decode("") + exception.getMessage());

                appModuleService = tryGenerateDefaultImplement(key);
            }
            // A module that could not be created is not initialized, but its null is still stored,
            // so getService returns null for that interface.
            if (appModuleService != null) {
                appModuleService.init(application);
            }
            sModuleServiceMap.put(key, appModuleService);
        }
    }

    /**
     * 如果出现某些特殊情况，也就是{@link Class#forName(String)} 失败，我们直接初始化
     * 模块的默认实现类
     *
     * @param serviceName 模块接口名
     * @return 默认实现类
     */
    @NonNull
    private static IAppModuleService tryGenerateDefaultImplement(String serviceName) {
        // The default class is looked up under the interface name with a decoded suffix appended.
        String defaultPkgName = serviceName + TextCodec.decode("");
        try {
            Class<?> clazz = Class.forName(defaultPkgName);
            return (IAppModuleService) clazz.newInstance();
        } catch (Exception exception) {
            // On failure this logs both class names and the exception message, then returns null
            // to init.
            EventLogger.logError(TextCodec.decode(""), TextCodec.decode("")
                    + defaultPkgName + TextCodec.decode("") + serviceName + TextCodec.decode("") + exception.getMessage());
            return null;
        }
    }

    public IAppBuildConfig mAppBuildConfig;

    /**
     * Caches the first non-null lookup. Until init has stored a build config, this returns null
     * and retries the lookup on every call.
     */
    public IAppBuildConfig getAppBuildConfig() {
        if (mAppBuildConfig == null) {
            mAppBuildConfig = getService(IAppBuildConfig.class);
        }
        return mAppBuildConfig;
    }
}
