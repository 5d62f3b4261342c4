/*
 * Looks up ARouter service providers by route path and caches each result in a map held by a
 * lazily created singleton. Each typed getter passes a decoded route label to findProvider. The
 * initializable-provider and ad-router getters replace a null lookup with a do-nothing
 * implementation, so callers always get an object. The other getters may return null, and their
 * callers must check for it.
 */
package com.obraren.tool.router;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.TextCodec;

import java.util.HashMap;

import unnamed.AdConfig;
import unnamed.AdRouterProvider;
import unnamed.AsyncProvider;
import unnamed.ConfigProvider;
import unnamed.CoreProvider;
import unnamed.InitializableProvider;
import unnamed.ModuleService;
import unnamed.ShareProvider;
import unnamed.StatisticsService;
import unnamed.UserProvider;

public class ProviderRouter {

    /**
     * Volatile, so a thread that reads a non-null instance outside the lock also sees the fully
     * constructed object.
     */
    private static volatile ProviderRouter instance;
    /**
     * Cache keyed by route path. A null navigation result is stored too, so later calls return
     * that null without asking ARouter again. A lookup that throws stores nothing and is retried
     * on the next call.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    public static ProviderRouter getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check stops two threads that both passed the first one from
        // creating two instances.
        if (instance == null) {
            synchronized (ProviderRouter.class) {
                if (instance == null) {
                    instance = new ProviderRouter();
                }
            }
        }
        return instance;
    }

    @Nullable
    public CoreProvider getCoreProvider() {
        return findProvider(TextCodec.decodeLabel(""));
    }

    @Nullable
    public InitializableProvider getInitializableProvider() {
        // If lookup fails, the returned stub ignores every call and reports isInitialized as
        // false.
        InitializableProvider provider = findProvider(TextCodec.decodeLabel(""));
        if (provider != null) return provider;
        return new InitializableProvider() {
            @Override
            public void registerCallbacks(Application application) {

            }

            @Override
            public void setDebugMode(boolean debug) {

            }

            @Override
            public void init(Context context) {

            }

            @Override
            public void setupSdk(Application application, String appKey, String cId, String uId, boolean debug, String showSdkAlert) {

            }

            @Override
            public boolean isInitialized() {
                return false;
            }
        };
    }

    /**
     * The cast to T is unchecked. A provider of the wrong type therefore fails with
     * ClassCastException in the caller's assignment, not inside this method.
     */
    public <T extends IProvider> T findProvider(String path) {
        // An empty path returns null and is not cached.
        if (TextUtils.isEmpty(path)) return null;
        if (providers.containsKey(path)) return (T) providers.get(path);

        IProvider target = null;
        try {
            // A navigation result that is not an IProvider throws ClassCastException here. The
            // catch block prints it and returns null without caching.
            target = (IProvider) (ARouter.getInstance().build(path).navigation());
            providers.put(path, target);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (T) target;
    }

    @Nullable
    public ConfigProvider getConfigProvider() {
        return findProvider(TextCodec.decodeLabel(""));
    }

    @Nullable
    public StatisticsService getAccountProvider() {
        return findProvider(TextCodec.decodeLabel(""));
    }

    @Nullable
    public AdRouterProvider getUiProvider() {
        // Falls back to a stub whose three callbacks do nothing when no provider is registered at
        // this path.
        AdRouterProvider provider = findProvider(TextCodec.decodeLabel(""));
        if (provider != null) return provider;
        return new AdRouterProvider() {
            @Override
            public void onCreate() {

            }

            @Override
            public void setup(Context context, AdConfig appId) {

            }

            @Override
            public void init(Context context) {

            }
        };
    }

    @Nullable
    public UserProvider getUserProvider() {
        return findProvider(TextCodec.decodeLabel(""));
    }

    @Nullable
    public AsyncProvider getLoginProvider() {
        return findProvider(TextCodec.decodeLabel(""));
    }

    @Nullable
    public ModuleService getPayProvider() {
        return findProvider(TextCodec.decodeLabel(""));
    }

    @Nullable
    public ShareProvider getShareProvider() {
        return findProvider(TextCodec.decodeLabel(""));
    }
}
