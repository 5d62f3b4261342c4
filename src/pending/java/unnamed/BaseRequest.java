/*
 * Abstract Instant.Req that takes the query, header, path and form parameter maps, callback and
 * URL from a RequestBuilder into package-private fields for subclasses.
 */
package unnamed;

import com.nearme.instant.router.Instant;
import com.nearme.instant.router.callback.Callback;

import java.util.Map;

public abstract class BaseRequest extends Instant.Req {

    Map<String, String> queryParams;

    Map<String, String> headers;

    Map<String, String> pathParams;

    Map<String, String> formParams;

    Callback callback;

    String url;

    /**
     * Fields are assigned the builder's references, so later changes to the builder's maps show
     * here.
     */
    BaseRequest(RequestBuilder builder) {
        this.queryParams = builder.queryParams;
        this.headers = builder.headers;
        this.pathParams = builder.pathParams;
        this.formParams = builder.formParams;
        this.callback = builder.callback;
        this.url = builder.url;
    }
}
