/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the same request base as BaseNetController. */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

public abstract class BaseRequest extends BaseNetController {

    protected BaseRequest(Context context) {
        super(context);
    }
}
