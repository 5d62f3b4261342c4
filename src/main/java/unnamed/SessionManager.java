/*
 * Counts how often each shake event happened since the last resetSession. On every record it logs
 * the event name with its new count through EventLogger.
 */
package unnamed;

import com.obraren.toolutil.log.EventLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 摇一摇会话统计：记录本次会话中各事件的次数
 */
public final class SessionManager {

    /**
     * Shared by all the static methods. Every access goes through a method synchronized on the
     * class, so increments from different threads are not lost.
     */
    private static final Map<String, Integer> COUNTS = new HashMap<>();

    private SessionManager() {
    }

    private static synchronized void record(String event) {
        Integer count = COUNTS.get(event);
        COUNTS.put(event, count == null ? 1 : count + 1);
        // Logged after the increment, so the third shake_show logs "shake_show 3".
        EventLogger.logEvent("ShakeSession", event + " " + COUNTS.get(event));
    }

    public static void recordShakeShow() {
        record("shake_show");
    }

    public static void recordShakeDetected() {
        record("shake_detected");
    }

    public static void recordShakeDismiss() {
        record("shake_dismiss");
    }

    public static void recordAutoPlay() {
        record("auto_play");
    }

    public static void recordClickPop() {
        record("click_pop");
    }

    public static void recordClose() {
        record("close");
    }

    public static synchronized void resetSession() {
        COUNTS.clear();
    }
}
