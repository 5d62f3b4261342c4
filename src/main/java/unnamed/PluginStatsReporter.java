/*
 * Builds JSON event payloads and sends each one through StatisticsManager.trackEvent for the given
 * Context. Every public method except reportMap first stores the result of
 * ReflectUtils.invokeStaticIntMethod and the device API level Build.VERSION.SDK_INT, both as
 * strings. The other fields follow, with keys and fixed values taken from TextCodec.decodeLabel.
 * If a JSONException occurs while the payload is being filled, it is printed and the partly filled
 * object is still sent. The methods are static and share no state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件统计上报类
 */
public class PluginStatsReporter {

    /**
     * 上报插件列表
     */
    public static void reportPluginList(Context context, List<PluginListBean> list) {
        // Each URL is followed by the separator label, including the last one. With URLs u1 and u2
        // the result is u1, sep, u2, sep; an empty list gives "", and a null list throws at the
        // loop.
        String plugin = "";
        for (PluginListBean pluginListBean : list) {
            plugin = plugin + pluginListBean.getUrl() + TextCodec.decodeLabel("");
        }
        JSONObject data = new JSONObject();
        try {
            // String.valueOf turns the int into text, so the field is a JSON string rather than a
            // number.
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            // The joined URLs are stored after a fixed decoded prefix.
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + plugin);
        } catch (JSONException e) {
            // The exception is swallowed, and trackEvent below still runs with whatever fields
            // were put before the failure.
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    /**
     * 上报字符串类型数据
     */
    public static void reportString(Context context, String value) {
        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            data.put(TextCodec.decodeLabel(""), ReflectUtils.getStaticStringField());
            // Under org.json rules, a null value removes this key rather than storing null, so the
            // event is sent without it.
            data.put(TextCodec.decodeLabel(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    /**
     * 上报基础信息
     */
    public static void reportBasic(Context context) {
        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            // Only fixed decoded values are added here, so every call sends the same payload apart
            // from the two leading fields.
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    /**
     * 上报基础信息及一个固定字段
     */
    public static void reportSimple(Context context) {
        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            // A single fixed field follows the two common ones.
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    public static void reportPluginListDetails(Context context, List<PluginListBean> list) {
        // The type constant is stored under its own key at 260, and the URLs are joined as in
        // reportPluginList but stored without a prefix.
        String type = TextCodec.decodeLabel("");
        String plugin = "";
        for (PluginListBean pluginListBean : list) {
            plugin = plugin + pluginListBean.getUrl() + TextCodec.decodeLabel("");
        }
        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            data.put(TextCodec.decodeLabel(""), type);
            data.put(TextCodec.decodeLabel(""), plugin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    /**
     * 上报字符串列表
     */
    public static void reportStringList(Context context, List<String> list, boolean flag) {
        String str = "";
        for (String pluginListBean : list) {
            // Each string gets the separator label appended, so ["a","b"] becomes a, sep, b, sep.
            str = str + pluginListBean + TextCodec.decodeLabel("");
        }
        String final_str = "";
        // final_str gets the decoded label only when flag is false and the list has at least one
        // element. For example, flag false with [a] gives the label, while flag true, or an empty
        // list, leaves "".
        if (!flag && list != null && list.size() > 0) {
            final_str = TextCodec.decodeLabel("");
        }
        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            data.put(TextCodec.decodeLabel(""), str);
            data.put(TextCodec.decodeLabel(""), final_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    /**
     * 上报携带 Map 数据
     */
    public static void reportMap(Context context, int sdkVersion, Map<String, Boolean> map) {
        JSONObject data = new JSONObject();
        try {
            // reportMap takes this value from the caller instead of from
            // ReflectUtils.invokeStaticIntMethod.
            data.put(TextCodec.decodeLabel(""), String.valueOf(sdkVersion));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            // The map is serialized to text, so the field holds JSON as a string; for example,
            // {x=true} becomes {"x":true}.
            String resultMap = new JSONObject(map).toString();
            data.put(TextCodec.decodeLabel(""), resultMap);
            data.put(TextCodec.decodeLabel(""), ReflectUtils.getStaticStringField());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    /**
     * 上报两个字符串列表
     */
    public static void reportTwoLists(Context context, List<String> list1, List<String> list2) {
        // joinList gives "" for null or empty lists, so both inputs may be null here.
        String str1 = joinList(list1);
        String str2 = joinList(list2);
        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            // Concatenates label, str1, label, str2; with both lists empty, only the two labels
            // remain.
            String combinedData = TextCodec.decodeLabel("") + str1 +
                    TextCodec.decodeLabel("")
                    + str2;
            data.put(TextCodec.decodeLabel(""), combinedData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    public static void reportStatus(Context context, String data1){
        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            data.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            // The caller's string goes after two fixed fields and is dropped from the payload if
            // it is null.
            data.put(TextCodec.decodeLabel(""), data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }

    public static void reportEmpty(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            json.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            json.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            json.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            // All three extra fields are fixed labels, and no caller data is included.
            json.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), json);
    }

    private static String joinList(List<String> list) {
        if (list == null || list.size() <= 0) {
            return "";
        }
        // Copying the list to an array lets Arrays.toString render it; for example, ["a","b"]
        // becomes "[a, b]".
        final String[] strArray = list.toArray(new String[0]);
        return Arrays.toString(strArray);
    }

    public static void reportMessage(Context context, String data1) {
        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), String.valueOf(ReflectUtils.invokeStaticIntMethod()));
            data.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            // Same four-field layout as reportString: the reflected string field, then the
            // caller's value.
            data.put(TextCodec.decodeLabel(""), ReflectUtils.getStaticStringField());
            data.put(TextCodec.decodeLabel(""), data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).trackEvent(TextCodec.decodeLabel(""), data);
    }
}
