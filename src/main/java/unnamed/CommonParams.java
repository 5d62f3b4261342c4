package unnamed;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The common parameters added to every stats event: the app's package and version.
 */
public final class CommonParams {

    public static Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("package_name", AppUtils.getAppPackageName());
        params.put("app_version", AppUtils.getAppVersionName());
        params.put("app_version_code", AppUtils.getAppVersionCode());
        return params;
    }
}
