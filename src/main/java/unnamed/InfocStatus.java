package unnamed;

import com.cm.base.infoc.model.SwitchState;

/**
 * State of the infoc error reporting: not strict (errors are logged, not thrown), switched on.
 */
public final class InfocStatus {

    private static boolean strictMode;
    private static SwitchState switchState = SwitchState.OPEN;

    public static boolean isStrictMode() {
        return strictMode;
    }

    public static SwitchState getSwitchState() {
        return switchState;
    }
}
