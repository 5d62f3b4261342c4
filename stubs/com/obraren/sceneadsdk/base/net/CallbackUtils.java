/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): hands an answer to a callback that may be absent. */
package com.obraren.sceneadsdk.base.net;

public final class CallbackUtils {

    private CallbackUtils() {
    }

    public static <T> void onSuccess(ResponseCallback<T> callback, T response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    public static void onFailure(ResponseCallback<?> callback, String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }
}
