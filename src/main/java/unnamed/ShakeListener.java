/*
 * One callback with no arguments, called when a shake is heard.
 */
package unnamed;

/**
 * 摇一摇监听
 */
public interface ShakeListener {

    void onShake();
}
