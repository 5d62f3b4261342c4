/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its service registry. A service that no
 * module of this host registers answers each call with the empty value of its return type.
 */
package com.obraren.sceneadsdk.base.services;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static final Map<Class<?>, Object> EMPTY_VALUES = Map.of(boolean.class, false, int.class, 0,
            long.class, 0L, float.class, 0f, double.class, 0d, short.class, (short) 0, byte.class, (byte) 0,
            char.class, '\0');

    static {
        SERVICES.put(IModuleSceneAdService.class, new SceneAdModuleService());
    }

    private ServiceManager() {
    }

    public static synchronized <T> void registerService(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static synchronized <T> T getService(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            service = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> EMPTY_VALUES.get(method.getReturnType()));
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
