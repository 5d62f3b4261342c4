/*
 * Holds one process-wide switch; every instance writes the same volatile flag.
 */
package unnamed;

/**
 * 唤醒功能的总开关
 */
public class WakeupToggle {

    private static volatile boolean enabled;

    public void setEnable(boolean enable) {
        enabled = enable;
    }
}
