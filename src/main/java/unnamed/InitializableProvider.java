/*
 * ARouter provider contract for an SDK the app sets up: lifecycle callbacks, debug mode, setup
 * with keys and ids, and an initialized check.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InitializableProvider extends IProvider {
    void registerCallbacks(Application application);

    void setDebugMode(boolean debug);

    void setupSdk(Application application, String appKey, String cId, String uId, boolean debug, String showSdkAlert);

    boolean isInitialized();
}
