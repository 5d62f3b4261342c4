/*
 * Measures download speed by streaming a URL through a progress-reporting OkHttp client, and
 * separately runs a command line on a background thread for the ping result. start() resets the
 * sample state and launches the ping; it starts the download only if a listener is set. Progress
 * callbacks feed onPingSample, which stores a running average per sample in pingTimes and reports
 * progress. The test ends on the first of these: the sample limit is reached, the download
 * finishes, the request fails, or the timeout message fires. reportResult then stops everything,
 * averages the samples and delivers a single result before clearing the listener. Instances come
 * only from SpeedTestBuilder, which copies its set values onto a new tester.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.obraren.app.TextCodec;
import com.obraren.business.module.speed.interf.DownloadProgressListener;
import com.obraren.business.module.speed.interf.HandlerUtils;
import com.obraren.business.module.speed.interf.ProgressHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class SpeedTester {

    private SpeedTestListener listener;
    private long durationMs;
    private PingCallback callback;

    private String url;
    private String host;
    private int sampleCount;

    private Call call;
    private OkHttpClient httpClient;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the tester. The timeout ends the test with a zero fallback value unless stop() has
     * already run.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIMEOUT && !stopped) {
                reportResult(0, true);
            }
        }
    };

    /**
     * Does nothing until finished is true. It then stops the test and reports the mean of the
     * stored per-sample averages: samples of 100 and 300 give onResult(200, 50). With no samples
     * it falls back to b, and reports 0, 0 when b is 0.
     */
    private void reportResult(long b, boolean finished) {
        if (!finished) {
            return;
        }

        stop();

        long sum = 0;
        for (int i = 0; i < pingTimes.size(); i++) {
            sum += pingTimes.get(i);
        }
        if (listener != null) {
            if (pingTimes.size() > 0) {
                listener.onResult(sum / pingTimes.size(), (sum / pingTimes.size()) / 4);
            } else if (0 != b) {
                listener.onResult(b, b / 4);
            } else {
                listener.onResult(0, 0);
            }

            // Once the listener is cleared, later timeout, failure or finish calls only stop and
            // never report a second time. A later start() on this instance also skips the
            // download.
            listener = null;
            HandlerUtils.removeMessages(timeoutHandler, MSG_TIMEOUT);
        }
    }

    private static final int MSG_TIMEOUT = 1000;

    /**
     * Keyed by sample index; each value is the running average at that sample. start() replaces
     * the map.
     */
    private SparseArray<Long> pingTimes = new SparseArray<>();
    private long currentAverage = 0;
    private int sampleIndex = 0;
    private boolean stopped = false;
    /**
     * Also bound to the creating thread's looper. Ping results are delivered through it, and
     * stop() discards any that are still queued.
     */
    private Handler handler = new Handler();

    private double randomRatio() {
        Random random = new Random();
        return (random.nextInt(5) + 8) / 10d;
    }

    /**
     * The command runs on a new thread. When run() returns, the result is posted to handler so the
     * PingCallback runs on the tester's looper thread; the result is null if no output line
     * matched.
     */
    private void runPing(String mIpOrHost) {
        try {
            PingTask pingTask = new PingTask(mIpOrHost) {
                @Override
                public void run() {
                    super.run();
                    handler.post(() -> notifyResult());
                }


                private void notifyResult() {
                    if (callback != null) {
                        callback.onPingResult(getResult());
                    }
                }
            };
            Thread thread = new Thread(pingTask);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDownload() {
        // The timeout is armed before the request, so a stalled connection still ends the test
        // after durationMs.
        HandlerUtils.sendMessageDelayed(timeoutHandler, MSG_TIMEOUT, durationMs);
        DownloadProgressListener downloadListener = new DownloadProgressListener() {
            @Override
            public void onDownloadProgress(int percent, long speedSum, long bytesRead, boolean finish) {
                // Each progress callback counts as one sample, and its cumulative speedSum is
                // passed on.
                onPingSample(speedSum, finish);
            }

            @Override
            public void onDownloadFinish(int percent, long allTime, long bytesRead, boolean finish) {
                super.onDownloadFinish(percent, allTime, bytesRead, finish);
                // allTime is the fallback value reported when no samples were stored.
                reportResult(allTime, finish);
            }

            @Override
            public void onDownloadStart(int percent, long speedSum, long bytesRead, boolean finish) {
                super.onDownloadStart(percent, speedSum, bytesRead, finish);
                if (listener != null) {
                    listener.onStart();
                }
            }
        };
        // FORCE_NETWORK makes OkHttp skip its cache, so the bytes really cross the network.
        Request request = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        // The client returned by ProgressHelper reports body progress to downloadListener.
        call = ProgressHelper.withProgressListener(httpClient, downloadListener).newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Failures after stop(), such as those from call.cancel(), are ignored; any other
                // failure ends the test with the zero fallback.
                if (!stopped) {
                    reportResult(0, true);
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                if (response.body() != null) {
                    // Reading the body drives the download; drainStream quits early once stopped
                    // is set.
                    drainStream(response.body().byteStream());
                }
            }
        });
    }

    /**
     * Turns a cumulative speed sum into a running average: a speedSum of 600 on the third sample
     * (sampleIndex 2) stores 200. Samples past sampleCount are not stored. Until sampleCount
     * samples exist or finish is true, reportResult returns at once. When sampleCount is 0, the
     * first callback ends the test and reports speedSum itself.
     */
    private void onPingSample(long speedSum, boolean finish) {
        if (sampleIndex < sampleCount) {
            currentAverage = speedSum / (sampleIndex + 1);
            pingTimes.put(sampleIndex, currentAverage);
            sampleIndex++;
            // Read once into a local so the null check and the call see the same reference, even
            // if reportResult clears the field meanwhile.
            SpeedTestListener listener = this.listener;
            if (listener != null) {
                listener.onProgress(currentAverage, currentAverage / 4);
            }
        }
        boolean b = sampleIndex >= sampleCount || finish;
        reportResult(speedSum, b);
    }

    // Reads and discards the response body until it ends or the test is stopped
    private void drainStream(InputStream in) throws IOException {
        int size = 1024;
        byte[] buf = new byte[size];
        while (!stopped && in.read(buf, 0, size) != -1) {
        }
    }

    public void start() {
        // A fresh sample map keeps a restarted test from mixing in old samples. The ping runs
        // whether or not a listener is set.
        sampleIndex = 0;
        currentAverage = 0;
        stopped = false;
        pingTimes = new SparseArray<>();
        runPing(host);
        if (listener != null) {
            startDownload();
        }
    }

    public void stop() {
        // Cancelling the call and setting stopped end drainStream's loop. Clearing both handlers
        // drops a pending timeout and any ping result not yet delivered.
        if (call != null) {
            call.cancel();
        }
        stopped = true;
        HandlerUtils.removeMessages(timeoutHandler, MSG_TIMEOUT);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Private, so testers come only from SpeedTestBuilder.build(). The connect, read and write
     * timeouts are 5, 30 and 2 seconds.
     */
    private SpeedTester() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        this.httpClient = builder
                .connectTimeout(5, timeUnit)
                .readTimeout(30, timeUnit)
                .writeTimeout(2, timeUnit)
                .build();
    }

    /**
     * showTime is always the first value divided by four, as computed in reportResult and
     * onPingSample.
     */
    public interface SpeedTestListener {
        void onStart();

        void onResult(long pingTime, long showTime);

        void onProgress(long pingTimeAverage, long showTime);
    }

    public interface PingCallback {
        void onPingResult(String result);
    }

    /**
     * Runs a command line as a process and keeps one field from the first output line that
     * contains a marker string. success is true when the process exits with status 0.
     */
    public static class PingTask implements Runnable {

        private final String command;
        private boolean success;
        private String result;

        public PingTask(String host) {
            this.command = host;
        }

        public void run() {
            try {
                // command is the whole string given to the constructor, which applyTo builds from
                // a fixed prefix plus the host.
                Process pro = Runtime.getRuntime().exec(command);
                BufferedReader buf = new BufferedReader(new InputStreamReader(pro
                        .getInputStream()));
                String line;
                while ((line = buf.readLine()) != null) {
                    if (line.contains(TextCodec.decodeLabel(""))) {
                        // Keeps element 4 of the split line. A line with fewer parts throws, and
                        // the catch below absorbs it, leaving result null and success false.
                        setResult(line.split(TextCodec.decodeLabel(""))[4]);
                        break;
                    }
                }
                // Reading stops at the first match, but the process is still waited for, so its
                // exit status decides success.
                int status = pro.waitFor();
                if (status == 0) {
                    setSuccess(true);
                } else {
                    setSuccess(false);
                }
            } catch (Exception e) {
                // run() still returns normally after any failure, so the subclass in runPing still
                // posts whatever result was set.
                e.printStackTrace();
            }
        }

        public boolean isSuccess() {
            return success;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public static final class SpeedTestBuilder {
        private static final String DEFAULT_HOST = TextCodec.decodeLabel("");
        private static final String DEFAULT_PATH = TextCodec.decodeLabel("");
        private static final int DEFAULT_COUNT = 1000;

        private String host = TextCodec.decodeLabel("");
        private int count = DEFAULT_COUNT;
        private String url = TextCodec.decodeLabel("");
        /**
         * The default of 1,005,000 becomes the tester's durationMs, the delay of the timeout
         * message.
         */
        private long timeout = 1005 * 1000;
        private PingCallback callback;
        private SpeedTestListener listener;

        /**
         * Copies only set values. An empty host or url, a zero count or timeout, or a null
         * callback or listener leaves the tester's field at null or 0. A zero timeout makes the
         * timeout message fire at once.
         */
        private void applyTo(SpeedTester tester) {
            if (!TextUtils.isEmpty(host)) {
                // A fixed prefix from TextCodec is put before the host to form the command line
                // that PingTask runs.
                tester.host = TextCodec.decodeLabel("") + host;
            }
            if (!TextUtils.isEmpty(url)) {
                tester.url = url;
            }
            if (0 != count) {
                tester.sampleCount = count;
            }
            if (0 != timeout) {
                tester.durationMs = timeout;
            }

            if (callback != null) {
                tester.callback = callback;
            }
            if (listener != null) {
                tester.listener = listener;
            }
        }

        public SpeedTestBuilder host(String host) {
            this.host = host;
            return this;
        }

        public SpeedTestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public SpeedTestBuilder count(int count) {
            this.count = count;
            return this;
        }

        public SpeedTestBuilder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public SpeedTestBuilder callback(PingCallback callback) {
            this.callback = callback;
            return this;
        }

        public SpeedTestBuilder listener(SpeedTestListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new tester with its own HTTP client.
         */
        public SpeedTester build() {
            SpeedTester tester = new SpeedTester();
            applyTo(tester);

            return tester;
        }
    }
}
