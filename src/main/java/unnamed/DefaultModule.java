/*
 * Lifecycle listener whose four activity callbacks do nothing, so registering it has no effect on
 * activities.
 */
package unnamed;

import android.app.Activity;

/**
 * 默认 Module：ToolInitializer 注册的生命周期监听，本身不处理回调
 */
public class DefaultModule implements ActivityLifecycleHub.LifecycleListener {

    @Override
    public void onActivityCreated2(Activity activity) {
    }

    @Override
    public void onActivityStarted2(Activity activity) {
    }

    @Override
    public void onActivityStopped2(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
