package unnamed;

/**
 * 网络请求数据类型（HttpRequest / NetworkRequester 使用）
 */
public interface NetworkCallback {
}
