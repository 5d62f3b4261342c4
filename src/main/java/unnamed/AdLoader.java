/*
 * A singleton that loads an AdWorker for an AdRequest and shows it on the given activity as soon
 * as the worker reports loaded. It wraps the request's listener in a dynamic proxy that forwards
 * every call and then calls show after onAdLoaded. The one-element array lets the proxy reach the
 * worker, which is created after the proxy.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.lang.reflect.Proxy;

/**
 * Loads an ad request through the ad SDK's AdWorker and shows it once loaded (its banner goes to the request's
 * container); the request's listener hears every event first.
 */
public final class AdLoader {

    private static final AdLoader INSTANCE = new AdLoader();

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public AdWorker load(Activity activity, AdRequest request) {
        IAdListener listener = request.getListener();
        AdWorker[] worker = new AdWorker[1];
        IAdListener showing = (IAdListener) Proxy.newProxyInstance(AdLoader.class.getClassLoader(),
                new Class<?>[]{listener instanceof IAdListener2 ? IAdListener2.class : IAdListener.class},
                (proxy, method, args) -> {
                    Object result = listener != null ? method.invoke(listener, args) : null;
                    if (method.getName().equals("onAdLoaded")) {
                        worker[0].show(activity);
                    }
                    return result;
                });
        worker[0] = new AdWorker(activity, new SceneAdRequest(request.getCodeId()), request.getParams(), showing);
        worker[0].load();
        return worker[0];
    }
}
