/*
 * Builds the JSON payloads and strings that describe the device to a backend. It starts from
 * NetworkTokenManager's base parameters and adds app, build, locale, display, network, carrier and
 * screen fields, along with an MD5 signature over a secret, the Android ID and a value read from
 * the base parameters. It also maps network types to numeric codes and wraps or prefixes the
 * payloads. JSON keys and URL parts are decoded labels.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.tool.network.NetworkTokenManager;
import com.obraren.tool.utils.DeviceUtil;
import com.obraren.tool.utils.HashUtil;
import com.obraren.tool.utils.SignHelper;
import com.obraren.toolutil.DeviceState;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportUtils {

    public static int getNetworkTypeCode(NetworkUtils.NetworkType networkType) {
        // Any network type not listed below falls through to the default of 7; for example
        // NETWORK_4G maps to 3 and NETWORK_UNKNOWN to 6.
        int netTypeCode = 7;
        switch (networkType) {
            case NETWORK_ETHERNET:
                netTypeCode = 0;
                break;
            case NETWORK_WIFI:
                netTypeCode = 1;
                break;
            case NETWORK_5G:
                netTypeCode = 2;
                break;
            case NETWORK_4G:
                netTypeCode = 3;
                break;
            case NETWORK_3G:
                netTypeCode = 4;
                break;
            case NETWORK_2G:
                netTypeCode = 5;
                break;
            case NETWORK_UNKNOWN:
                netTypeCode = 6;
                break;
            default:
                break;
        }
        return netTypeCode;
    }

    /**
     * 判断定位提供者是否可用
     */
    public static boolean isLocationProviderEnabled() {
        // Looks up the location service and the provider to query by decoded names, using the
        // application context.
        LocationManager locationManager = (LocationManager) AppHelper.getAppContext().getSystemService(TextCodec.decodeLabel(""));
        return locationManager.isProviderEnabled(TextCodec.decodeLabel(""));
    }

    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject deviceInfo = NetworkTokenManager.buildBaseParams(context);
        // With a null context the base parameters come back without any device fields or
        // signature.
        if (context != null) {
            try {
                // Read before the puts below, so the signature uses the value that came with the
                // base parameters.
                long longValue = deviceInfo.optLong(TextCodec.decodeLabel(""));
                deviceInfo.put(TextCodec.decodeLabel(""), SignHelper.getInstance().sign(ClientInfo.create(context), TextCodec.decodeLabel(""), TextCodec.decodeLabel(""), TextCodec.decodeLabel("")));
                deviceInfo.put(TextCodec.decodeLabel(""), AppConfig.isCached());
                deviceInfo.put(TextCodec.decodeLabel(""), AppUtils.getAppVersionCode());
                deviceInfo.put(TextCodec.decodeLabel(""), Build.MODEL);
                deviceInfo.put(TextCodec.decodeLabel(""), AppConfig.getUrl());
                deviceInfo.put(TextCodec.decodeLabel(""), DeviceUtil.getImei(context));
                deviceInfo.put(TextCodec.decodeLabel(""), Build.VERSION.SDK_INT);
                // These four fields are always sent as the fixed value -1.
                deviceInfo.put(TextCodec.decodeLabel(""), -1);
                deviceInfo.put(TextCodec.decodeLabel(""), -1);
                deviceInfo.put(TextCodec.decodeLabel(""), -1);
                deviceInfo.put(TextCodec.decodeLabel(""), -1);
                deviceInfo.put(TextCodec.decodeLabel(""), DeviceUtil.getLanguage());
                deviceInfo.put(TextCodec.decodeLabel(""), DeviceUtil.getCountry());
                deviceInfo.put(TextCodec.decodeLabel(""), Machine.getDisplay(context));
                deviceInfo.put(TextCodec.decodeLabel(""), Machine.buildNetworkState(context));
                deviceInfo.put(TextCodec.decodeLabel(""), Build.MANUFACTURER);
                deviceInfo.put(TextCodec.decodeLabel(""), OperatorUtil.getInstance().getOperator());
                deviceInfo.put(TextCodec.decodeLabel(""), ScreenUtil2.getInstance().getScreenSize(AppHelper.getAppContext().getResources()));

                // The signature input joins decoded separators, the secret, the Android ID (empty
                // when disabled) and the value read earlier. Its MD5 is lowercased and stored
                // last.
                String rawSign = TextCodec.decodeLabel("") + AppConstants3.SECRET + TextCodec.decodeLabel("") + getAndroidIdSafe(context) + TextCodec.decodeLabel("") + longValue + TextCodec.decodeLabel("");
                String sign = HashUtil.md5(rawSign).toLowerCase();
                deviceInfo.put(TextCodec.decodeLabel(""), sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceInfo;
    }

    public static JSONObject wrapInObject(JSONObject deivceInfo) {
        // Nests the given object under one decoded key; if the put fails, an empty wrapper is
        // returned.
        JSONObject wrapinfo = new JSONObject();
        try {
            wrapinfo.put(TextCodec.decodeLabel(""), deivceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapinfo;
    }

    public static String buildSignedParam(String version, String devicesInfoSign, boolean isAccurateTime) {
        // Joins the given sign, version, 0 for accurate time or 1 otherwise, a literal "0" and the
        // current time in milliseconds, with decoded separators between them.
        return devicesInfoSign + version + TextCodec.decodeLabel("") + (isAccurateTime ? 0 : 1) + TextCodec.decodeLabel("") + "0" + TextCodec.decodeLabel("") + System.currentTimeMillis();
    }

    public static String getAndroidIdSafe(Context context) {
        // An empty ID is returned only when the device is not restricted and the SDK has Android
        // ID disabled; when restricted, the ID is always read.
        if (!DeviceState.isRestricted() && SceneAdSdk.isDisableAndroidId()) {
            return "";
        }
        return DeviceUtil.getAndroidId(context);
    }

    public static JSONObject getNetworkInfo(Context context) {
        // Same base parameters as buildDeviceInfo, but without the added device fields.
        return NetworkTokenManager.buildBaseParams(context);
    }

    public static String buildUrlPrefix(String baseUrl, String version) {
        // The two branches differ only in the decoded prefix placed before baseUrl and version.
        if (!DeviceState.isRestricted()) {
            return TextCodec.decodeLabel("") + baseUrl + version;
        }
        return TextCodec.decodeLabel("") + baseUrl + version;
    }
}
