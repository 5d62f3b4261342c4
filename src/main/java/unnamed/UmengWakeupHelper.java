/*
 * A wakeup listener whose type name is FunctionUm's simple name and which looks up FunctionUm
 * through ServiceManager.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.services.function.FunctionUm;

/**
 * 友盟推送的唤醒：推送拉起应用时回调 onWakeup
 */
final class UmengWakeupHelper extends AbstractWakeupListener {

    private volatile boolean enabled;
    private volatile boolean registered;

    public void registerWakeupListener() {
        // Copies the switch as it is now, so a later setEnable changes registered only at the next
        // call to this method.
        registered = enabled;
    }

    public FunctionUm getUmengFunction() {
        return ServiceManager.getService(FunctionUm.class);
    }

    @Override
    protected String getType() {
        return FunctionUm.class.getSimpleName();
    }

    @Override
    public void setEnable(boolean enable) {
        enabled = enable;
    }
}
