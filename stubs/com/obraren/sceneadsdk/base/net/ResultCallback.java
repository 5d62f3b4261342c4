/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the result of an SDK call. */
package com.obraren.sceneadsdk.base.net;

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFail(String msg);
}
