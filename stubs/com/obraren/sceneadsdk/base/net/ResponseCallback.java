/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the answer of a request, parsed. */
package com.obraren.sceneadsdk.base.net;

public interface ResponseCallback<T> {

    void onSuccess(T response);

    void onFail(String msg);
}
