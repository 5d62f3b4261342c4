/*
 * Static entry and exit hooks that take a data callback and a string value and perform no work.
 */
package unnamed;

public final class AnalyticsStub {
    public static void logEnter(ActionReceiverHelper.DataCallback callback, String value) {

    }

    public static void logExit(ActionReceiverHelper.DataCallback callback, String value) {

    }
}
