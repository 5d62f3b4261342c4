/*
 * Keeps a device id as a random UUID in the "mob_device_id" preferences under "duid". loadDeviceId
 * reads it and may create one, fetchDeviceId prefers a non-empty cid it is given, and
 * createDeviceId always makes and saves a new one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备id的生成与保存; 本机没有设备id服务器, 查询时沿用已知的id
 */
final class DeviceIdGenerator {

    private static final String PREFS_NAME = "mob_device_id";
    private static final String KEY_ID = "duid";
    private final SharedPreferences prefs =
            com.mob.u2d81.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    /** 已保存的id; storedOnly 为 false 时没有则新建 */
    String loadDeviceId(boolean storedOnly, boolean persist) {
        String id = prefs.getString(KEY_ID, null);
        // With storedOnly true, a missing id comes back null or empty; otherwise a new UUID is
        // made, and saved only when persist is true.
        if (TextUtils.isEmpty(id) && !storedOnly) {
            id = newId(persist);
        }
        return id;
    }

    String fetchDeviceId(com.mob.commons.u1695 device, String cid) {
        return TextUtils.isEmpty(cid) ? loadDeviceId(false, true) : cid;
    }

    String createDeviceId() {
        return newId(true);
    }

    private String newId(boolean persist) {
        String id = UUID.randomUUID().toString();
        if (persist) {
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
