/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the answer of a request. */
package com.obraren.sceneadsdk.base.net;

public interface NetCallback<T> {

    void onSuccess(T data);

    void onFail(String msg);
}
