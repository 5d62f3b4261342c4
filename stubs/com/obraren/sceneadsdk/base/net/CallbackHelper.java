/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): hands an answer to a callback that may be null. */
package com.obraren.sceneadsdk.base.net;

public final class CallbackHelper {

    private CallbackHelper() {
    }

    public static <T> void notifySuccess(NetCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void notifyFail(NetCallback<?> callback, String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }
}
