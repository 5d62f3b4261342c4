/*
 * Decides whether an activity passes a check supplied by a class loaded by name through
 * reflection, and caches each answer by the activity's canonical class name so the reflective call
 * normally runs once per class. Activities whose class name does not contain the app's package
 * name are rejected before any lookup. The song check narrows the general one by also matching the
 * activity's local class name.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ActivityOaChecker {

    /**
     * Filled only after a reflective call succeeds, so a class whose lookup or call threw is tried
     * again on its next check.
     */
    private static final Map<String, Boolean> oaCache = new HashMap<>();

    public static boolean isOa(Activity activity) {
        final String cls = activity.getClass().getCanonicalName();
        final boolean inOwnPackage = cls.contains(activity.getPackageName());
        if (!inOwnPackage) {
            return false;
        }
        boolean result = false;
        if (!oaCache.containsKey(cls)) {
            try {
                final Class<?> checkerClass = Class.forName("top.g.cherish.T");
                final Method method = checkerClass.getMethod("isOA", Activity.class);
                final Object invoke = method.invoke(null, activity);
                result = (Boolean) invoke;
                oaCache.put(cls, result);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            result = oaCache.get(cls);
        }
        return result;
    }

    public static boolean isSongLoActivity(Activity activity){
        return isOa(activity) && activity.getLocalClassName().contains(".activity.SongLoScActivity");
    }
}
