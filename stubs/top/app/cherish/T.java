/*
 * Stand-in for the outside proxy SDK's entry (top.app.cherish.T), which no registry serves:
 * the same proxies as ProxyProvider.
 */
package top.app.cherish;

import androidx.lifecycle.component.IActivityLifecycle;

public final class T {

    private T() {
    }

    public static IActivityLifecycle getProxy(String key) {
        return ProxyProvider.getProxy(key);
    }
}
