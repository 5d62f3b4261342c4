/*
 * Builds a new JSON object holding the app's name, package name and version name, all read through
 * utilcode's AppUtils.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app_info of a stats event.
 */
public final class AppInfoProvider {

    public static JSONObject getAppInfo() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app_name", AppUtils.getAppName());
        json.put("package_name", AppUtils.getAppPackageName());
        json.put("app_version", AppUtils.getAppVersionName());
        return json;
    }
}
