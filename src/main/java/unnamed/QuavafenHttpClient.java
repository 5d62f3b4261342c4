/*
 * Sends signed, encoded JSON requests over one shared OkHttp client and hands each result to
 * Volley-style listeners through ThreadUtils2.runOnMain. post builds a header object from
 * NetUtils, adds a timestamp and a signature, and sends the whole object as the value of a single
 * header. Params, if given, are wrapped in an outer object and encoded by EncodeUtils into the
 * body. Responses are decoded and parsed as JSON, then split by an integer code: zero passes a
 * nested object to the listener, and anything else becomes a QuavafenServerError. A missing body
 * or any exception becomes a ParseError.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.net.NetUtils;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QuavafenHttpClient {

    /**
     * Created on the first call to getHttpClient and reused for every later request.
     */
    private static OkHttpClient httpClient;
    protected static final String TAG = TextCodec.decodeLabel("");


    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Connects with a 30 second timeout, retries on connection failure, and reports call
            // events to the listener factory from MetricsListenerFactory.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(MetricsListenerFactory.create())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    public static void post(final Context context, String url, final JSONObject params,
                                  final com.android.volley.Response.Listener<JSONObject> listener,
                                  final com.android.volley.Response.ErrorListener errorListener) {

        final JSONObject headerObject = NetUtils.buildHeaders(context);

        try {
            // The timestamp goes in before signing so that the signature covers it, and the
            // signature must be added last. If either put throws, the request still goes out with
            // whatever fields were already added.
            headerObject.put(TextCodec.decodeLabel(""), System.currentTimeMillis());

            String sign = EncodeUtils.sign(headerObject);
            headerObject.put(TextCodec.decodeLabel(""), sign);
        } catch (JSONException ignored) {
        }

        // Serialized once here and reused by the log helpers inside the callbacks.
        final String headerJson = headerObject.toString();
        final Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii allows non-ASCII characters in the JSON header value, which a plain
        // add would reject.
        headerBuilder.addUnsafeNonAscii(TextCodec.decodeLabel(""), headerJson);

        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headerBuilder.build());

        // Without params no body is attached, so OkHttp's builder default method GET is used
        // instead of POST.
        if (params != null) {
            JSONObject requestBodyJSON = new JSONObject();
            try {
                // The caller's params are nested under one key. If the put fails, the body is the
                // encoded form of an empty object.
                requestBodyJSON.put(TextCodec.decodeLabel(""), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaType json = MediaType.parse(TextCodec.decodeLabel(""));
            RequestBody body = RequestBody.create(json, EncodeUtils.encode(requestBodyJSON.toString()));
            builder.post(body);
        }
        final Request request = builder.build();

        // enqueue returns at once, and the callbacks below run on an OkHttp worker thread.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {

                // When errorListener is null, the failure is not logged either, because logging
                // happens inside the posted block.
                if (errorListener != null) {
                    ThreadUtils2.runOnMain(() -> {
                        logFailure(call, headerJson, params, e);

                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string reads the whole body into memory and closes it.
                        String result = responseBody.string();
                        String decodeResult = EncodeUtils.decode(result);
                        final JSONObject jsonObject = new JSONObject(decodeResult);
                        // optInt returns 0 when the key is missing or not a number, so a response
                        // without a code counts as success.
                        int errorCode = jsonObject.optInt(TextCodec.decodeLabel(""));

                        if (errorCode == 0) {
                            if (listener != null) {
                                ThreadUtils2.runOnMain(() -> {
                                    logResponse(call, headerJson, params, jsonObject);

                                    // optJSONObject gives null when that key is absent or not an
                                    // object, so the listener can receive null.
                                    listener.onResponse(jsonObject.optJSONObject(TextCodec.decodeLabel("")));
                                });
                            }
                        } else {
                            // optString gives an empty string when the key is missing.
                            String message = jsonObject.optString(TextCodec.decodeLabel(""));

                            final QuavafenServerError error = new QuavafenServerError();
                            error.setErrorCode(errorCode);
                            error.setMessage(message);

                            if (errorListener != null) {
                                ThreadUtils2.runOnMain(() -> {
                                    logResponse(call, headerJson, params, jsonObject);
                                    errorListener.onErrorResponse(error);
                                });
                            }
                        }
                    } else {
                        // A null body is reported as a ParseError wrapping a NullPointerException,
                        // with its stack trace copied onto the error.
                        final Exception exception = new NullPointerException(TextCodec.decodeLabel(""));
                        final VolleyError error = new ParseError(exception);
                        error.setStackTrace(exception.getStackTrace());

                        if (errorListener != null) {
                            ThreadUtils2.runOnMain(() -> {
                                logFailure(call, headerJson, params, exception);
                                errorListener.onErrorResponse(error);
                            });
                        }
                    }
                } catch (Exception e) {

                    // Covers failures while reading, decoding or parsing the body. The stack trace
                    // is printed only when logging is enabled.
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }

                    // Copying the stack trace makes the ParseError point at the original failure
                    // rather than at this line.
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());

                    if (errorListener != null) {
                        ThreadUtils2.runOnMain(() -> {
                            logFailure(call, headerJson, params, e);
                            errorListener.onErrorResponse(error);
                        });
                    }
                }
            }
        });
    }

    /**
     * When logging is enabled, prints the request method, URL, params, header JSON and exception
     * message between marker lines.
     */
    private static void logFailure(@NonNull Call call, String headerJson, JSONObject params, Exception e) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, TextCodec.decodeLabel(""));
            LogUtils.logv(TAG, TextCodec.decodeLabel(""));

            Request request = call.request();
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + request.method());
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + request.url());
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + (params == null ? "" : params.toString()));
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + headerJson);
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + e.getMessage());

            LogUtils.logv(TAG, TextCodec.decodeLabel(""));
        }
    }

    /**
     * Same layout as logFailure, but ends with the parsed response JSON instead of an exception
     * message.
     */
    private static void logResponse(@NonNull Call call, String headerJson, JSONObject params, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, TextCodec.decodeLabel(""));
            LogUtils.logv(TAG, TextCodec.decodeLabel(""));

            Request request = call.request();
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + request.method());
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + request.url());
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + (params == null ? "" : params.toString()));
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + headerJson);
            LogUtils.logv(TAG, TextCodec.decodeLabel("") + response);

            LogUtils.logv(TAG, TextCodec.decodeLabel(""));
        }
    }



}
