/*
 * Stand-in for the MobTech SDK's activity lifecycle hub (com.mob.tools.utils, obfuscated names), not
 * served: it registers the given callbacks on the Application.
 */
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class u2d81 {

    private final Application application;

    private u2d81(Application application) {
        this.application = application;
    }

    public static u2d81 ᐬ(Context context) {
        return new u2d81((Application) context.getApplicationContext());
    }

    public void Я(final u1414 callbacks) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                callbacks.ⶁ(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                callbacks.ᖊ(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                callbacks.ᚕ(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                callbacks.ᒉ(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                callbacks.ዱ(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                callbacks.ゟ(activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                callbacks.Я(activity);
            }
        });
    }

    /** created, stopped, resumed, paused, save state, started, destroyed */
    public interface u1414 {
        void ⶁ(Activity activity, Bundle savedInstanceState);

        void ዱ(Activity activity);

        void ᚕ(Activity activity);

        void ᒉ(Activity activity);

        void ゟ(Activity activity, Bundle bundle);

        void ᖊ(Activity activity);

        void Я(Activity activity);
    }
}
