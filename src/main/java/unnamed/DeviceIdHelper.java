package unnamed;

import android.content.Context;

import com.obraren.tool.utils.IdUtils;

public final class DeviceIdHelper {

    private DeviceIdHelper() {
    }

    public static String getDeviceId(Context context) {
        return IdUtils.getId(context);
    }
}
