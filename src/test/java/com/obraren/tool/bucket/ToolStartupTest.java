/*
 * Checks that the tool module's start carries its configuration through to the providers the
 * router creates. The first test builds a KeepAliveConfig, hands it to ToolInitializer.init, then
 * creates ToolConfigProvider, StatisticsServiceImpl and OsServiceProvider the way ARouter does and
 * asserts that each getter returns a builder value. The second creates the config provider without
 * calling init itself and compares it with the app module's AppConfig constants and MainActivity.
 * The third checks the product id fallback on a bare config.
 */
package com.obraren.tool.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.tool.function.OsServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import unnamed.ConfigProvider;
import unnamed.OsService;
import unnamed.StatisticsService;
import unnamed.StatisticsServiceImpl;
import unnamed.ToolConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class ToolStartupTest {

    /** As ARouter creates a provider: the no-arg constructor, then init(context). */
    private static <T extends IProvider> T create(Class<? extends T> type, Application app) throws Exception {
        // getDeclaredConstructor needs a no-arg constructor; a provider without one throws
        // NoSuchMethodException, which the test lets propagate.
        T provider = type.getDeclaredConstructor().newInstance();
        // init runs before the provider is returned, so every getter below is called on a provider
        // that has already seen the application.
        provider.init(app);
        return provider;
    }

    @Test
    public void providersAnswerFromTheConfigTheStartGave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each builder value is distinct, so every assertion shows which config field a getter
        // reads: tag "ch7" comes back from getChannel, and route path "prd9" comes back from both
        // getPrdId and getValue.
        KeepAliveConfig config = KeepAliveConfig.Builder.create()
                .setPackageName("pkg.test").setAppName("App").setVersionName("2.1.0")
                .setTag("ch7").setRoutePath("prd9").setAuthority("key1").setJumpTarget("user5")
                .setActionUrl("http://127.0.0.1:1/api").setDeepLink("http://127.0.0.1:1/sa")
                .setActivityClass(Activity.class).setReceiverClass(Application.class)
                .setServices(Collections.singletonList(Object.class)).setTargetVersion(2)
                .build();
        ToolInitializer.init(app, config);
        // Reference equality rather than equals: init must keep the very object passed in, not an
        // equal copy.
        assertTrue(ToolInitializer.getConfig() == config);

        ConfigProvider configProvider = create(ToolConfigProvider.class, app);
        assertEquals("ch7", configProvider.getChannel());
        assertEquals("prd9", configProvider.getPrdId());
        assertEquals("prd9", configProvider.getValue());
        assertEquals("2.1.0", configProvider.getAppVersion());
        assertEquals("pkg.test", configProvider.getPackageName());
        assertEquals("http://127.0.0.1:1/api", configProvider.getServerUrl());
        // The activity class answers both the splash and launch getters, while the receiver class
        // set on the builder is what getHomeActivity returns, and the services list comes back
        // from getReceiverClasses.
        assertEquals(Activity.class, configProvider.getSplashActivity());
        assertEquals(Activity.class, configProvider.getLaunchActivityClass());
        assertEquals(Application.class, configProvider.getHomeActivity());
        assertEquals(Collections.singletonList(Object.class), configProvider.getReceiverClasses());
        // Target version 2 comes back as the net mode.
        assertEquals(2, configProvider.getNetMode());
        // The provider hands back the same instance ToolInitializer holds, not a rebuilt config.
        assertTrue(configProvider.getToolConfig() == config);

        StatisticsService statistics = create(StatisticsServiceImpl.class, app);
        // Authority maps to the app key, jump target to the user id and deep link to the release
        // server URL.
        assertEquals("key1", statistics.getAppKey());
        assertEquals("user5", statistics.getUserId());
        assertEquals("http://127.0.0.1:1/sa", statistics.getReleaseServerUrl());

        OsService os = create(OsServiceProvider.class, app);
        // Starting with the config alone leaves the OS service uninitialized; only setupSdk flips
        // the flag.
        assertFalse(os.isInitialized());
        os.setupSdk(app, "c", "o", "u", true, "a");
        assertTrue(os.isInitialized());
    }

    @Test
    public void theAppsStartGivesTheConfigFromItsOwnValues() throws Exception {
        ConfigProvider configProvider = create(ToolConfigProvider.class, RuntimeEnvironment.getApplication());
        // No config is built in this test, so the provider's answers must equal the app module's
        // AppConfig values and its MainActivity class.
        assertEquals(com.obraren.app.AppConfig.buildCode, configProvider.getPrdId());
        assertEquals(com.obraren.app.AppConfig.channelCode, configProvider.getChannel());
        assertEquals(com.obraren.main.MainActivity.class, configProvider.getLaunchActivityClass());
    }

    @Test
    public void emptyRoutePathFallsBackToThePackageName() {
        KeepAliveConfig config = KeepAliveConfig.Builder.create().setPackageName("pkg.test").build();
        // Only the package name is set, so the route path keeps its default and getPrdId returns
        // "pkg.test" in its place.
        assertEquals("pkg.test", config.getPrdId());
    }
}
