/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the wake-up function contract that the app
 * implements (Mob and Umeng wake-ups) and its listener.
 */
package com.obraren.sceneadsdk.base.services.function;

public interface FunctionWakeup {

    boolean isMob();

    boolean isUMeng();

    void registerWakeupListener();

    void setEnable(boolean enable);

    interface Listener {
        void onWakeup();

        void wakeupOther();
    }
}
