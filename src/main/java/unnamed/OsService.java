/*
 * Adds initSdk and gives setupSdk a default that forwards every argument to it in the same order.
 * Implementers therefore write only initSdk for setup.
 */
package unnamed;

import android.app.Application;

/**
 * 外部 SDK 初始化服务；与 InitializableProvider 是同一个接口，setupSdk 即 initSdk
 */
public interface OsService extends InitializableProvider {
    void initSdk(Application application, String caid, String oaid, String s, boolean isTest, String sa);

    @Override
    default void setupSdk(Application application, String appKey, String cId, String uId, boolean debug, String showSdkAlert) {
        initSdk(application, appKey, cId, uId, debug, showSdkAlert);
    }
}
