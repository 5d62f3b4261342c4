/*
 * Carries one request's method code (1 GET, 2 POST), address, headers and parameters. The
 * constructor stores the given maps themselves, so later changes to them show here.
 */
package unnamed;

import java.util.HashMap;

/**
 * 请求参数：方法（1 GET，2 POST）、地址、请求头和参数
 */
public class RequestParams {

    public final int method;
    public final String url;
    public final HashMap<String, String> headers;
    public final HashMap<String, Object> params;

    public RequestParams(int method, String url, HashMap<String, String> headers, HashMap<String, Object> params) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
    }
}
