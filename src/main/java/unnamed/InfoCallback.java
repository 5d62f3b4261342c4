/*
 * A query callback: onSuccess takes the data, while onFinish and onComplete carry nothing.
 */
package unnamed;

/**
 * 登录信息查询回调
 */
public interface InfoCallback<T> {

    void onSuccess(T data);

    void onFinish();

    void onComplete();
}
