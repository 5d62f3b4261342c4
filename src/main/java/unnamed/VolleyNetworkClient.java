/*
 * Turns a request into a Volley StringRequest, putting parameters into the query string for GET
 * and into a JSON body for other methods, and queues it on the shared request queue. A successful
 * body is parsed into the type argument the callback declares for IResponse, found by reflection
 * on the callback's class. Failures reach onFailure with the HTTP status, with ERROR_NETWORK when
 * there is no response, or with ERROR_PARSE when parsing throws.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 通过Volley发送请求，把返回的body按回调声明的类型解析后交给回调
 */
public class VolleyNetworkClient implements com.obraren.tool.network.core.NetworkRequest {

    public static final String ERROR_NETWORK = "-1";
    public static final String ERROR_PARSE = "-2";

    public <T> void send(NetworkRequest request, IResponse<T> response) {
        String url = request.getUrl();
        String body = null;
        if (request.getMethod() == Request.Method.GET) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, Object> entry : request.getParams().entrySet()) {
                // Each value becomes text through String.valueOf, so a null value is sent as the
                // text null; the Uri builder encodes keys and values.
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            url = builder.build().toString();
        } else {
            body = JSON.toJSONString(request.getParams());
        }
        // An effectively final copy, so the anonymous request class can capture the body.
        final String requestBody = body;
        StringRequest volleyRequest = new StringRequest(request.getMethod(), url,
                result -> deliver(result, response),
                error -> response.onFailure(errorCode(error), String.valueOf(error))) {
            // The content type is JSON even for GET, where getBody returns null and no body is
            // written.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }
        };
        NetworkInitializer.getRequestQueue().add(volleyRequest);
    }

    /**
     * 把body解析为回调声明的类型
     */
    protected <T> void deliver(String body, IResponse<T> response) {
        T data;
        try {
            // Only RuntimeExceptions are caught, such as a JSON syntax error from fastjson.
            // onSuccess runs outside the try, so an exception thrown by the callback itself is not
            // reported as a parse failure.
            data = parse(body, responseType(response));
        } catch (RuntimeException e) {
            response.onFailure(ERROR_PARSE, e.getMessage());
            return;
        }
        response.onSuccess(data);
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Type type) {
        // With no usable type argument, or when it is String or Object, the raw body is handed
        // over unparsed.
        if (type == null || type == String.class || type == Object.class) {
            return (T) body;
        }
        return JSON.parseObject(body, type);
    }

    /**
     * 回调实现的IResponse&lt;T&gt;中的T，取不到时为null
     */
    static Type responseType(IResponse<?> response) {
        // Only interfaces implemented directly by the callback's class are checked. An anonymous
        // new IResponse<User>() yields User, while a type-variable argument or a class that
        // inherits IResponse from a superclass yields null, and the body then stays a String.
        for (Type type : response.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                return argument instanceof Class || argument instanceof ParameterizedType ? argument : null;
            }
        }
        return null;
    }

    private static String errorCode(VolleyError error) {
        // A 404 reply gives "404"; a failure with no HTTP response, such as a timeout, gives
        // ERROR_NETWORK.
        return error.networkResponse == null ? ERROR_NETWORK : String.valueOf(error.networkResponse.statusCode);
    }
}
