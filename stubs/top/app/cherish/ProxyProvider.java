/*
 * Stand-in for the outside proxy SDK (top.app.cherish), which no registry serves: it hands back the proxy
 * registered for a key, or null when the SDK has none (the proxy Activity then finishes).
 */
package top.app.cherish;

import androidx.lifecycle.component.IActivityLifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProxyProvider {

    private static final Map<String, IActivityLifecycle> PROXIES = new ConcurrentHashMap<>();

    private ProxyProvider() {
    }

    /** Where the SDK puts the proxy that serves a key. */
    public static void register(String key, IActivityLifecycle proxy) {
        if (proxy == null) {
            PROXIES.remove(key);
        } else {
            PROXIES.put(key, proxy);
        }
    }

    public static IActivityLifecycle getProxy(String key) {
        return key == null ? null : PROXIES.get(key);
    }
}
