/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a request, as NetRequest. */
package com.obraren.sceneadsdk.base.net;

public class NetRequester extends NetRequest {

    protected NetRequester(RequestBuilder builder) {
        super(builder);
    }
}
