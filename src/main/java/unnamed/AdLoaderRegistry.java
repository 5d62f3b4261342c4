/*
 * Fans an ad-load outcome out to a fixed list of six strategies, filled once by the private
 * constructor in the order added and shared through the lazily created holder instance. When a
 * loader arrives, each strategy gets loadAd with it on its own ThreadUtils2 task. On failure, each
 * strategy only gets a load callback installed, again on a ThreadUtils2 task. On either path, a
 * strategy that reports a load failure passes its priority and message to
 * DeviceActivateManager.reportError.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderRegistry implements AdLoadCallback {

    private static class SingletonHolder {
        private static final AdLoaderRegistry INSTANCE = new AdLoaderRegistry();
    }

    public static AdLoaderRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final List<AdLoadStrategy> loaders = new ArrayList<>();

    private void activate(AdLoadStrategy loader) {
        loader.setLoadCallback(new AdLoadStrategy.LoadCallback() {
            @Override
            public void onLoadFailed(String message) {
                com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager.getInstance().reportError(loader.getPriority(), message);
            }
        });
    }

    private void activateWithLoader(AdLoadStrategy loader, AdLoader adLoader) {
        loader.loadAd(adLoader, new AdLoadStrategy.LoadCallback() {
            @Override
            public void onLoadFailed(String message) {
                com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager.getInstance().reportError(loader.getPriority(), message);
            }
        });
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        // A null loader returns before any task is queued, so no strategy sees it.
        if (adLoader == null) {
            return;
        }
        for (AdLoadStrategy loader : loaders) {
            ThreadUtils2.execute(() -> activateWithLoader(loader, adLoader));
        }
    }

    @Override
    public void onFailed() {
        for (AdLoadStrategy loader : loaders) {
            ThreadUtils2.execute(() -> activate(loader));
        }

    }

    private AdLoaderRegistry() {
        loaders.add(EcpmManager.getInstance());
        loaders.add(new AdEcpmTracker());
        loaders.add(new SecondaryAdTask());
        loaders.add(new EcpmReporter());
        loaders.add(new AdShowCounter());
        loaders.add(new SessionCounter());
    }
}
