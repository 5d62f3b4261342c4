/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): base of the SDK's request classes. The url of
 * a function is host + "/" + function name + "/" + version (NetUrlUtils).
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

public abstract class BaseNetController {

    protected final Context mContext;

    protected BaseNetController(Context context) {
        this.mContext = context.getApplicationContext();
    }

    protected abstract String getFunName();

    protected String getUrl(String version) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getHost(), getFunName(), version);
    }

    protected String getUrl(String path, String version) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getHost(), getFunName() + path, version);
    }

    protected NetRequest.RequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }
}
