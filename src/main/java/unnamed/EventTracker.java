/*
 * Singleton event sink that forwards track and flush to a DefaultTracker built from the first
 * context passed in. registerLifecycleCallbacks adds an activity listener that counts started
 * minus stopped activities. When that count falls to zero or below after a stop, it flushes
 * pending events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public final class EventTracker implements JsonEventSink {

    /**
     * Receives every track and flush call; created once in the constructor.
     */
    private final JsonEventSink delegate;

    private static volatile EventTracker instance;

    private EventTracker(Context context) {
        this.delegate = new DefaultTracker(context);
    }

    /**
     * Only the context from the first call is used; contexts passed later are ignored.
     */
    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    /**
     * Each call registers another listener, so calling it twice makes every qualifying stop flush
     * twice.
     */
    public void registerLifecycleCallbacks() {
        IModuleSceneAdService adModule = ServiceManager.getService(IModuleSceneAdService.class);
        Application app = adModule.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts at zero when registered, so activities already started before registration
            // are not counted and their stops can drive it negative.
            private int activityStartCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStartCount--;
                flushWhenIdle();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityStartCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            // Treats a count of zero or below as no visible activity and flushes then; with one
            // activity started and then stopped, the count goes 1 to 0 and a flush runs.
            private void flushWhenIdle() {
                if (activityStartCount > 0) {
                    return;
                }
                flush();
            }
        });
    }


    @Override
    public void track(String type, JSONObject payload) {
        delegate.track(type, payload);
    }

}
