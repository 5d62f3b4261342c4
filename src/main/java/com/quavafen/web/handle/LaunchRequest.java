package com.quavafen.web.handle;

import com.alibaba.fastjson.JSONObject;

/**
 * A jump request from a web page: the action and its parameters.
 */
public class LaunchRequest {

    public String action;

    public JSONObject params;
}
