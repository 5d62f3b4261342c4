/*
 * Snapshot of client details gathered by create: package name from the context, version from
 * AppUtils, a device id from IdUtils, and the Android SDK level, brand and model from Build.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.tool.utils.IdUtils;

/**
 * 上报给服务器的客户端信息
 */
public class ClientInfo {
    public String packageName;
    public String versionName;
    public int versionCode;
    public String deviceId;
    public int sdkVersion;
    public String brand;
    public String model;

    public static ClientInfo create(Context context) {
        ClientInfo info = new ClientInfo();
        info.packageName = context.getPackageName();
        info.versionName = AppUtils.getAppVersionName();
        info.versionCode = AppUtils.getAppVersionCode();
        // Same id source as DeviceInfo.getDeviceId.
        info.deviceId = IdUtils.getId(context);
        info.sdkVersion = Build.VERSION.SDK_INT;
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        return info;
    }
}
