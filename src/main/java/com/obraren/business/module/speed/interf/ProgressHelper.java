/*
 * Returns a copy of an OkHttp client with a network interceptor that wraps each response body in
 * ProgressResponseBody. The body builds its buffered source on the first source() call and fires
 * onDownloadStart then. After that, each read reports the percent, a running speed sum and the
 * bytes read so far. The first end-of-stream read reports progress with finish true and then calls
 * onDownloadFinish with the elapsed nanoseconds. startTime is taken before the request goes out,
 * so the speeds include the wait for the first byte.
 */
package com.obraren.business.module.speed.interf;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Adds a download progress listener to an OkHttp client: the response body reports each read.
 */
public final class ProgressHelper {

    private ProgressHelper() {
    }

    public static OkHttpClient withProgressListener(OkHttpClient client, DownloadProgressListener listener) {
        return client.newBuilder().addNetworkInterceptor(chain -> {
            long startTime = System.nanoTime();
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            // A response without a body is passed through unchanged and produces no callbacks.
            if (body == null) {
                return response;
            }
            return response.newBuilder().body(new ProgressResponseBody(body, listener, startTime)).build();
        }).build();
    }

    private static final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private final long startTime;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener, long startTime) {
            this.body = body;
            this.listener = listener;
            this.startTime = startTime;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is built once and cached, so onDownloadStart fires once per body however
            // many times source() is called.
            if (source == null) {
                final long length = body.contentLength();
                listener.onDownloadStart(0, 0, 0, false);
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long total;
                    private long speedSum;
                    private boolean ended;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // Reads after the end pass through with no further callbacks.
                        if (ended) {
                            return read;
                        }
                        boolean finish = read == -1;
                        if (!finish) {
                            total += read;
                        }
                        // Clamping to at least 1 ns keeps the divisor positive.
                        long elapsed = Math.max(1, System.nanoTime() - startTime);
                        // Bytes a second, computed from nanoseconds. Example: 2,000,000 bytes in
                        // 500,000,000 ns gives 2,000,000 × 1,000,000,000 / 500,000,000 =
                        // 4,000,000.
                        long speed = total * 1000000000L / elapsed;
                        // An unknown length (-1) reports -1. Example: 250 of 1000 bytes gives 25.
                        int percent = length > 0 ? (int) (total * 100 / length) : -1;
                        speedSum += speed;
                        listener.onDownloadProgress(percent, speedSum, total, finish);
                        if (finish) {
                            ended = true;
                            // allTime carries the elapsed nanoseconds since the request started,
                            // not milliseconds, and percent is fixed at 100 even when the length
                            // is unknown.
                            listener.onDownloadFinish(100, elapsed, total, true);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
