/*
 * Two outcomes of a login call: data on success, message text on failure.
 */
package unnamed;

/**
 * 登录结果回调
 */
public interface LoginCallback<T> {

    void onSuccess(T data);

    void onFailure(String errorInfo);
}
