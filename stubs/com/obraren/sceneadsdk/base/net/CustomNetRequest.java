/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a request whose JSON body is sent as given. */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

public class CustomNetRequest extends NetRequest {

    protected CustomNetRequest(RequestBuilder builder) {
        super(builder);
    }

    public static RequestBuilder builder(Context context) {
        return new RequestBuilder(context) {
            @Override
            public NetRequest build() {
                return new CustomNetRequest(this);
            }
        };
    }
}
