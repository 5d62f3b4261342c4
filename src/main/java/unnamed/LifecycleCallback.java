/*
 * Lifecycle hooks: onInit receives a Context, and the other three take no arguments.
 */
package unnamed;

import android.content.Context;

/**
 * 生命周期回调
 */
public interface LifecycleCallback {

    void onInit(Context context);

    void onStart();

    void onStop();

    void onDestroy();
}
