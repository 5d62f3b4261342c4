/*
 * Installs a process-wide uncaught-exception handler that reports each crash through u1489 and
 * then passes it to the default handler that was set before it. Static flags control whether
 * crashes are also logged and whether install does anything.
 */
package unnamed;

import com.mob.tools.u1489;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private static boolean logCrashEnabled;
    private static boolean handlerDisabled;

    private CrashHandler() {
    }

    public static void enableCrashLog() {
        CrashHandler.logCrashEnabled = true;
    }

    public static void disableCrashLog() {
        CrashHandler.logCrashEnabled = false;
    }

    /**
     * Must be called before install to have an effect. It does not remove a handler that is
     * already installed.
     */
    public static void disableHandler() {
        CrashHandler.handlerDisabled = true;
    }

    public static void install() {
        if (!CrashHandler.handlerDisabled) {
            // The previous handler is saved before it is replaced so that uncaughtException can
            // chain to it. It is null if none was set.
            CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (CrashHandler.logCrashEnabled) {
            // This runs only when crash logging is enabled. The following call runs for every
            // crash.
            u1489.ⶁ().ⱄ(e);
        }
        u1489.ⶁ().ⶁ(e);
        Thread.UncaughtExceptionHandler handler = CrashHandler.defaultHandler;
        if (handler != null) {
            handler.uncaughtException(t, e);
        }
    }
}
