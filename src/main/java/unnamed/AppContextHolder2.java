/*
 * Holds one application context and an enabled flag in static volatile fields, so a write on one
 * thread is visible to reads on any other; both stay unset until their setters run.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder2 {
    private static volatile Context appContext;
    private static volatile boolean enabled;

    public static void setEnabled(boolean en) {
        enabled = en;
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        // Keeps the application-wide context rather than the one passed in; a null argument leaves
        // any earlier value in place.
        appContext = context.getApplicationContext();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
