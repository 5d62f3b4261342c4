/*
 * Interface for a plugin download, with a ResultCallback5 for its outcome.
 */
package unnamed;

/**
 * 插件下载请求：onResult 设置结果回调，cancel 开始（重新）下载
 */
public interface AdRequester {

    void onResult(ResultCallback5 listener);

    void cancel();
}
