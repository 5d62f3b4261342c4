/*
 * Unwraps the server's JSON envelope before the base client's deliver sees the payload. A body
 * fastjson cannot parse, or one that parses to null, fails with ERROR_PARSE, and in the null case
 * the raw body becomes the message.
 */
package com.obraren.tool.network.volley;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

import unnamed.VolleyNetworkClient;

/**
 * 服务器返回 {"code":0,"msg":"","data":...}：code为0时把data解析后交给回调，否则回调失败
 */
public class VolleyJsonParser extends VolleyNetworkClient {

    public VolleyJsonParser(Context context) {
    }

    @Override
    protected <T> void deliver(String body, IResponse<T> response) {
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(body);
        } catch (JSONException e) {
            response.onFailure(ERROR_PARSE, e.getMessage());
            return;
        }
        // getIntValue reads a missing code as 0, so an envelope without a code field counts as
        // success.
        if (envelope == null || envelope.getIntValue("code") != 0) {
            response.onFailure(envelope == null ? ERROR_PARSE : envelope.getString("code"),
                    envelope == null ? body : envelope.getString("msg"));
            return;
        }
        // data is handed on as JSON text, or as null when the field is absent.
        super.deliver(envelope.getString("data"), response);
    }
}
