/*
 * String flags "1" and "0"; the default aliases "1".
 */
package com.obraren.analysis.behavior;

public interface BehaviorValues {
    String enabledValue = "1";
    String disabledValue = "0";
    /**
     * 默认行为值
     */
    String defaultEnabledValue = enabledValue;
}
