/*
 * Starts the outside SDK once per process: it registers the routed InitializableProvider's
 * callbacks on the application, then sets its debug mode and calls setupSdk with values from the
 * tool's KeepAliveConfig.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.tool.bucket.KeepAliveConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.router.ProviderRouter;

/**
 * 站外工具的一次性初始化：注册并启动外部 SDK（InitializableProvider）
 */
public class AppInitializer {

    private static volatile boolean started;

    public static synchronized void start(Context context) {
        // The flag is set before any setup, under the class lock, so a setup that fails is not
        // retried.
        if (started) {
            return;
        }
        started = true;
        Application application = (Application) context.getApplicationContext();
        KeepAliveConfig config = ToolInitializer.getConfig();
        InitializableProvider provider = ProviderRouter.getInstance().getInitializableProvider();
        provider.registerCallbacks(application);
        provider.setDebugMode(config.isDebug());
        provider.setupSdk(application, config.getAppKey(), config.getChannel(), config.getUserId(),
                config.isDebug(), null);
    }
}
