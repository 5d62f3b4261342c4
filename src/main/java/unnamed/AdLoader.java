package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * Loads an ad request through the ad SDK's AdWorker (its banner goes to the request's container).
 */
public final class AdLoader {

    private static final AdLoader INSTANCE = new AdLoader();

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public AdWorker load(Activity activity, AdRequest request) {
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(request.getCodeId()), request.getParams(),
                request.getListener());
        worker.load();
        return worker;
    }
}
