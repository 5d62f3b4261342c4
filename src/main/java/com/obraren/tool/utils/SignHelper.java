package com.obraren.tool.utils;

import com.alibaba.fastjson.JSON;

/**
 * Signs a request value: the MD5 of its JSON text followed by the given parts.
 */
public final class SignHelper {

    private static final SignHelper INSTANCE = new SignHelper();

    private SignHelper() {
    }

    public static SignHelper getInstance() {
        return INSTANCE;
    }

    public String sign(Object value, String... parts) {
        StringBuilder text = new StringBuilder(JSON.toJSONString(value));
        for (String part : parts) {
            text.append(part);
        }
        return HashUtil.md5(text.toString()).toLowerCase();
    }
}
