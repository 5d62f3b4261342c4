package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.IdUtils;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getDeviceId() {
        return IdUtils.getId(Utils.getApp());
    }
}
