package unnamed;

/**
 * 请求构建入口：选择 GET 或 POST
 */
public interface RequestBuilder {

    NetRequest get(String url);

    NetRequest post(String url);
}
