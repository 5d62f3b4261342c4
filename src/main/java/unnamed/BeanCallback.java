/*
 * Generic callback with three outcomes: success with data, error text, or cancellation.
 */
package unnamed;

/**
 * 第三方授权结果回调
 */
public interface BeanCallback<T> {

    void onSuccess(T data);

    void onError(String msg);

    void onCancel();
}
