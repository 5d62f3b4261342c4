/*
 * An eager singleton whose getOperator asks TelephonyManager, through the app context, for the
 * network operator name.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The mobile operator's name, for the device info a web page gets.
 */
public final class OperatorUtil {

    private static final OperatorUtil INSTANCE = new OperatorUtil();

    private OperatorUtil() {
    }

    public static OperatorUtil getInstance() {
        return INSTANCE;
    }

    public String getOperator() {
        TelephonyManager manager = (TelephonyManager) AppHelper.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        // A missing service or a null name becomes an empty string, so callers never get null.
        return name == null ? "" : name;
    }
}
