/*
 * Asks a checker class configured in the SDK params whether a runnable should be deferred; the
 * checker is created by reflection on first use and then reused.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 启动页检查
 */
public class LaunchPageGuard {

    /**
     * Stays null if the params provide no class or instantiation throws, so creation is tried
     * again on every later call.
     */
    private static RunnableChecker<Runnable> checker = null;

    public static boolean shouldDeferRunnable(Runnable runnable) {
        if (runnable == null) {
            return false;
        }

        if (checker == null) {
            if (SceneAdSdk.getParams() != null && SceneAdSdk.getParams().getLaunchPageChecker() != null) {
                try {
                    checker = (RunnableChecker) SceneAdSdk.getParams().getLaunchPageChecker().newInstance();
                } catch (Exception e) {
                }
            }
        }

        if (checker != null) {
            return checker.check(runnable);
        }

        // Without a checker, nothing is deferred.
        return false;
    }

}
