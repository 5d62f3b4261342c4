package com.obraren.content.module;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The content module's services by type; IBaiduModule is served by the running application.
 */
public final class Module {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        register(IBaiduModule.class, (IBaiduModule) Utils::getApp);
    }

    private Module() {
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static synchronized <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
