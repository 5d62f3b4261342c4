/*
 * Serializes a ClientInfo to JSON with fastjson and URL-encodes it into one "key=value" query
 * pair.
 */
package com.obraren.tool.utils;

import android.net.Uri;

import com.alibaba.fastjson.JSON;

import unnamed.ClientInfo;

/**
 * 把客户端信息写成URL参数：key=编码后的JSON
 */
public final class ParamBuilder {
    private static final ParamBuilder INSTANCE = new ParamBuilder();

    public static ParamBuilder getInstance() {
        return INSTANCE;
    }

    public String build(ClientInfo info, String key) {
        // Only the value is encoded; key is used exactly as given.
        return key + "=" + Uri.encode(JSON.toJSONString(info));
    }
}
