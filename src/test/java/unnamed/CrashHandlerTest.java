/*
 * Checks that CrashHandler.install replaces the default uncaught exception handler. With crash
 * logging on, the installed handler logs the crash under the MobLog tag and then passes the same
 * throwable to the handler that was default before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void installedHandlerLogsTheCrashAndHandsItToThePreviousHandler() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handed = new ArrayList<>();
        // A recording handler is made the default first, so install captures it as the previous
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.add(e));
        try {
            CrashHandler.enableCrashLog();
            CrashHandler.install();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(installed instanceof CrashHandler);

            RuntimeException crash = new RuntimeException("boom");
            installed.uncaughtException(Thread.currentThread(), crash);
            assertEquals(1, handed.size());
            assertSame(crash, handed.get(0));
            assertEquals("crash log on: logged twice", 2, ShadowLog.getLogsForTag("MobLog").size());
        } finally {
            // Restores the earlier default so later tests in the same JVM are unaffected.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
