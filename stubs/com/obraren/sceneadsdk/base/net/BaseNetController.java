/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): base of the SDK's request classes. The url of
 * a function is getHost() (by default NetUrlUtils' host) + "/" + function name + "/" + version (NetUrlUtils).
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

public abstract class BaseNetController {

    protected final Context mContext;

    protected BaseNetController(Context context) {
        this.mContext = context.getApplicationContext();
    }

    protected abstract String getFunName();

    protected String getHost() {
        return NetUrlUtils.getHost();
    }

    protected String getUrl(String version) {
        return NetUrlUtils.buildUrl(getHost(), getFunName(), version);
    }

    protected String getUrl(String path, String version) {
        return NetUrlUtils.buildUrl(getHost(), getFunName() + path, version);
    }

    protected NetRequest.RequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }
}
