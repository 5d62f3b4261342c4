/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): body encoding and signing. The replacement
 * sends bodies as they are (encode/decode hand the text back) and signs with SHA-256 of the header.
 */
package com.obraren.sceneadsdk.encode;

import com.blankj.utilcode.util.EncryptUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String sign(JSONObject header) {
        return SceneAdSdk.signRequestBody(header.toString());
    }

    public static String encode(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String md5(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
