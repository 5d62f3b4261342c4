/*
 * Reads the device id from IdUtils with the app context; isDeviceValid is true only when that id
 * is non-empty.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.IdUtils;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getDeviceId() {
        return IdUtils.getId(Utils.getApp());
    }

    /** Whether this device has an id. */
    public static boolean isDeviceValid() {
        return !android.text.TextUtils.isEmpty(getDeviceId());
    }
}
