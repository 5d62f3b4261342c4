/*
 * Implements FunctionWakeup by delegating to helpers. UmengWakeupHelper answers the wakeup state,
 * registers the listener and supplies the FunctionUm instance, while a static MobAppActiveListener
 * flag answers isMob. setEnable passes the same flag to WakeupToggle first and then to the helper,
 * so both hold the same setting. getType returns null.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.function.FunctionUm;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

/**
 * Mob、友盟的唤醒服务
 */
public final class WakeupFunctionImpl extends AbstractWakeupListener implements FunctionWakeup {

    private final UmengWakeupHelper umengWakeup = new UmengWakeupHelper();
    private final WakeupToggle wakeupToggle = new WakeupToggle();

    @Override
    public boolean isMob() {
        return MobAppActiveListener.isActiveByMob();
    }

    @Override
    public boolean isUMeng() {
        return umengWakeup.isWakeup();
    }

    @Override
    public void registerWakeupListener() {
        umengWakeup.registerWakeupListener();
    }

    @Override
    protected String getType() {
        return null;
    }

    @Override
    public void setEnable(boolean enable) {
        wakeupToggle.setEnable(enable);
        umengWakeup.setEnable(enable);
    }

    public FunctionUm getUmengFunction() {
        return umengWakeup.getUmengFunction();
    }
}
