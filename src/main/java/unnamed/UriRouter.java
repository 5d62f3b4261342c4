/*
 * Turns URIs into in-app navigation. navigateUri sends every URI to one fixed ARouter route and
 * copies each query parameter onto the postcard. A parameter becomes a boolean when its
 * lower-cased value matches either of two labels, and a string otherwise. A location permission
 * type is added when a chosen extra is in locationPaths. The shorter overloads only parse a string
 * or pass a context or NavigationCallback, with null for the rest. handleUri instead builds a JSON
 * launch payload for LaunchHandler from query parameters and tracks an event when its report
 * parameter is present. openRouterPage and openRouterPageWithExtra open one route carrying a path
 * extra.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.app.TextCodec;
import com.obraren.tool.statistics.StatisticsTracker;
import com.obraren.business.web.data.WebPermissionType;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchHandler;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class UriRouter {

    /**
     * Holds the extra values that trigger the location permission; it is filled once in the static
     * block and only read afterwards.
     */
    private static final Set<String> locationPaths = new HashSet<>();

    static {
        locationPaths.add(TextCodec.decodeLabel(""));
        locationPaths.add(TextCodec.decodeLabel(""));
    }

    public static void navigateUriWithCallback(Uri uri, NavigationCallback cb) {
        navigateUri(uri, null, cb);
    }

    public static void openUrlWithCallback(String url, NavigationCallback cb) {
        navigateUri(Uri.parse(url), null, cb);
    }

    public static void openUri(Uri uri, Context context) {
        navigateUri(uri, context, null);
    }

    public static void openUrlFromContext(String url, Context context) {
        navigateUri(Uri.parse(url), context, null);
    }

    public static void openUriNoContext(Uri uri) {
        navigateUri(uri, null, null);
    }

    public static void openUrl(String url) {
        navigateUri(Uri.parse(url), null, null);
    }

    public static void navigateUri(Uri uri, Context context, NavigationCallback cb) {
        Map<String, String> parameters = TextUtils.splitQueryParameters(uri);
        // The route and one fixed string extra are set before the query parameters, so a query key
        // with the same name overwrites that extra in the bundle.
        Postcard postcard = ARouter.getInstance()
                .build(TextCodec.decodeLabel(""))
                .withString(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        // An empty query skips the loop and leaves only the fixed extra.
        if (parameters.size() > 0) {
            for (String key : parameters.keySet()) {
                String value = parameters.get(key);

                if (value.toLowerCase().equals(TextCodec.decodeLabel("")) || value.toLowerCase().equals(TextCodec.decodeLabel(""))) {
                    // value 是布尔型
                    postcard.withBoolean(key, Boolean.parseBoolean(value));
                } else {
                    // value 是字符串
                    postcard.withString(key, value);
                }
            }
        }
        // Runs after the query loop so the permission check sees extras that came from the URI.
        postcard = applyPermissionType(postcard);
        // The context and callback may be null when the call came through the shorter overloads.
        postcard.navigation(context, cb);
    }

    public static void handleUrl(String url) {
        Uri uri = Uri.parse(url);
        handleUri(uri);
    }

    public static void handleUri(Uri uri) {
        Map<String, String> parameters = TextUtils.splitQueryParameters(uri);
        // fastjson builds the launch payload, which is passed on as a string, while org.json
        // builds the statistics event below.
        com.alibaba.fastjson.JSONObject fastJSONObject = new com.alibaba.fastjson.JSONObject();
        String report = parameters.get(TextCodec.decodeLabel(""));
        String jumpTo = parameters.get(TextCodec.decodeLabel(""));
        String ext = parameters.get(TextCodec.decodeLabel(""));
        // jumpTo is stored whether or not the URI carried that parameter.
        fastJSONObject.put(TextCodec.decodeLabel(""), jumpTo);
        if (!android.text.TextUtils.isEmpty(ext)) {
            // ext must parse as a JSON object; if parsing throws, the payload goes out without it.
            try {
                fastJSONObject.put(TextCodec.decodeLabel(""), JSON.parseObject(ext));
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }
        // Launch runs against the current top activity before the optional tracking step.
        LaunchHandler.launch(ActivityUtils.getTopActivity(), fastJSONObject.toString());

        // Tracking is skipped when report is null or empty.
        if (!android.text.TextUtils.isEmpty(report)) {
            org.json.JSONObject event = new org.json.JSONObject();
            try {
                event.put(TextCodec.decodeLabel(""), report);
                StatisticsTracker.track2(TextCodec.decodeLabel(""), event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A fixed boolean extra of false is sent together with the path.
     */
    public static void openRouterPage(String path){
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(TextCodec.decodeLabel(""))
                .withBoolean(TextCodec.decodeLabel(""), false)
                .withString(TextCodec.decodeLabel(""), path).navigation();
    }

    public static void openRouterPageWithExtra(String path,String ext){
        ARouter.getInstance()
                .build(TextCodec.decodeLabel(""))
                .withString(TextCodec.decodeLabel(""), ext)
                .withString(TextCodec.decodeLabel(""), path).navigation();
    }

    /**
     * 跳转时设置额外参数
     */
    private static Postcard applyPermissionType(Postcard postcard) {
        // Reads one string extra from the postcard's bundle. Only an exact member of locationPaths
        // adds WebPermissionType.LOCATION; any other value leaves the postcard unchanged.
        String url = postcard.getExtras().getString(TextCodec.decodeLabel(""));
        if (!android.text.TextUtils.isEmpty(url)) {
            if (locationPaths.contains(url)) {
                postcard.withSerializable(TextCodec.decodeLabel(""), WebPermissionType.LOCATION);
            }
        }
        return postcard;
    }
}
