/*
 * Passes the context to IdUtils.getId and returns that id unchanged.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.utils.IdUtils;

/**
 * 统计里标识用户的id：本机的设备id
 */
public final class AppIdHelper {

    private AppIdHelper() {
    }

    public static String getAppId(Context context) {
        return IdUtils.getId(context);
    }
}
