/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): asks the SDK's server (NetUrlUtils, a
 * setting that points at this machine) for the eCPM price table.
 */
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.data.AdConfigData;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetParamsUtils;
import com.obraren.sceneadsdk.base.net.ResultCallback;

import org.json.JSONObject;

public class AdController extends BaseNetController {

    private static AdController sInstance;

    private AdController(Context context) {
        super(context);
    }

    public static synchronized AdController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdController(context);
        }
        return sInstance;
    }

    @Override
    protected String getFunName() {
        return "scenead_core_service";
    }

    public void requestConfig(ResultCallback<AdConfigData> callback) {
        requestBuilder().url(getUrl("/api/ad/ecpmConfig", null)).json(NetParamsUtils.prepare(new JSONObject()))
                .success(response -> {
                    JSONObject data = response.optJSONObject("data");
                    if (data == null) {
                        callback.onFail("no data");
                    } else {
                        callback.onSuccess(JSON.parseObject(data.toString(), AdConfigData.class));
                    }
                })
                .fail(error -> callback.onFail(String.valueOf(error)))
                .build().request();
    }
}
