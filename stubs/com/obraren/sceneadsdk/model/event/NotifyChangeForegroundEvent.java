/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the EventBus event of the app coming to the
 * foreground (what 1) or going to the background.
 */
package com.obraren.sceneadsdk.model.event;

public class NotifyChangeForegroundEvent {

    private final int what;

    public NotifyChangeForegroundEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
