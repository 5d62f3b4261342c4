/*
 * Declares a mutable HTTP request with these parts: URL and method, headers as NamedValue entries,
 * parameters as RequestParam entries and a BodyEntry body. It also covers charset and content
 * type, connect and read timeouts, retry count, redirect following and the trust-all-certificates
 * flag. URI and URL access, cookies, gzip, priority and setRedirectsEnabled are marked
 * @Deprecated, while setFollowRedirects and setUrl(String) are not.
 */
package unnamed;

import anet.channel.request.BodyEntry;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpRequest {

    void setUrl(String url);

    String getCharset();

    void setCharset(String charset);

    Map<String, String> getExtraHeaders();

    @Deprecated
    void setUri(URI uri);

    void removeHeader(NamedValue header);

    String getPath();

    void setReadTimeout(int readTimeout);

    @Deprecated
    URL getUrl();

    int getReadTimeout();

    @Deprecated
    void setRedirectsEnabled(boolean redirectsEnabled);

    @Deprecated
    boolean isGzipEnabled();

    void setContentType(String contentType);

    boolean isTrustAllCerts();

    List<RequestParam> getParams();

    String getRequestHost();

    void setRetryCount(int retryCount);

    BodyEntry getBodyEntry();

    void setFollowRedirects(boolean followRedirects);

    @Deprecated
    void setPriority(int priority);

    void setParams(List<RequestParam> params);

    String getParam(String key);

    void setMethod(String method);

    void setHeaders(List<NamedValue> headers);

    void addHeader(String key, String value);

    void addParam(String key, String value);

    String getContentType();

    int getRetryCount();

    /**
     * Returns an array rather than a single value, so one key may match several header entries;
     * addHeader takes a key and value, while addHeaderEntry takes a ready NamedValue.
     */
    NamedValue[] getHeaders(String key);

    void setBody(BodyEntry bodyEntry);

    void setConnectTimeout(int connectTimeout);

    String getMethod();

    List<NamedValue> getHeaders();

    @Deprecated
    void setCookie(Cookie cookie);

    void addHeaderEntry(NamedValue header);

    @Deprecated
    URI getURI();

    int getConnectTimeout();

    @Deprecated
    Cookie getCookie();
}
