/*
 * Turns a JSON object whose values are RSA-encrypted JSON strings into a map from each key to a
 * list of four string fields. parseConfigMap walks the outer keys, decrypt unwraps each value with
 * the class's private key, and parseValueList pulls the four fields out of the decrypted text.
 * logDecryptedConfig runs the same decryption only in debug mode and logs the result. JSON errors
 * are printed and swallowed, so callers get partial or empty results instead of exceptions.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {

    /**
     * Decoded once when the class loads and shared by every decrypt call.
     */
    private static final String privateKey = TextCodec.decode("");

    /**
     * The order is fixed: appId, posId, dlAppId, then dlPosId. A missing field falls back to the
     * "" default, so valid JSON always yields four entries, while text that is not a JSON object
     * yields an empty list.
     */
    private static List<String> parseValueList(String value) {

        List<String> list = new ArrayList<>();
        try {

            JSONObject json = new JSONObject(value);

            String appId = json.optString(TextCodec.decode(""), "");
            String posId = json.optString(TextCodec.decode(""), "");
            String dlAppId = json.optString(TextCodec.decode(""), "");
            String dlPosId = json.optString(TextCodec.decode(""), "");

            list.add(appId);
            list.add(posId);
            list.add(dlAppId);
            list.add(dlPosId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Null or empty input returns an empty map. A key whose value is empty, or whose decrypted
     * text is empty, still gets an entry mapped to an empty list. A JSONException ends the loop
     * early and keeps the entries added so far.
     */
    public static Map<String, List<String>> parseConfigMap(String value) {

        Map<String, List<String>> map = new HashMap<>();
        if (TextUtils.isEmpty(value)) {
            return map;
        }

        try {

            JSONObject json = new JSONObject(value);
            Iterator<String> iterator = json.keys();
            // 每个值都是加密的 JSON，解密后取出其中四个字段
            while (iterator.hasNext()) {
                String key = iterator.next();
                String strValue = json.optString(key);
                List<String> values = new ArrayList<>();
                if (!TextUtils.isEmpty(strValue)) {
                    String originText = decrypt(strValue);
                    if (!TextUtils.isEmpty(originText)) {
                        values.addAll(parseValueList(originText));
                    }
                }
                map.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Does nothing outside debug mode. Each non-empty value is replaced in place by its decrypted
     * JSON object. If any step throws JSONException, including decrypted text that is not JSON,
     * the log shows an empty object rather than a partly decrypted one.
     */
    public static void logDecryptedConfig(String encryptConfig) {

        if (!SceneAdSdk.isDebug()) {
            return;
        }

        JSONObject json;

        if (TextUtils.isEmpty(encryptConfig)) {
            LogUtils.logw(null, TextCodec.decode(""));
            return;
        }

        try {

            json = new JSONObject(encryptConfig);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String strValue = json.optString(key);
                if (!TextUtils.isEmpty(strValue)) {
                    String originText = decrypt(strValue);
                    json.put(key, new JSONObject(originText));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            json = new JSONObject();
        }

        String config = json.toString();
        LogUtils.logi(null, TextCodec.decode("") + config);
    }

    /**
     * Used by both parsers; what happens on text that cannot be decrypted is up to
     * RSAUtils.decryptByPrivate.
     */
    public static String decrypt(String encryptText) {
        return RSAUtils.decryptByPrivate(encryptText, privateKey);
    }
}
