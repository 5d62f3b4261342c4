/*
 * Starts SpeedTester against local sockets and checks the values passed to its SpeedTestListener.
 * The first test serves a known number of bytes at a known pace and compares the reported rates
 * with the rate actually served. The other two make the request go unanswered or be refused, and
 * both must end with a zero result. Recorder holds what the listener receives, and its latch lets
 * the test thread wait for the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpeedTesterTest {

    /**
     * The fields are volatile because the tester calls the listener from threads other than the
     * test thread.
     */
    private static class Recorder implements SpeedTester.SpeedTestListener {
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean started;
        /**
         * The -1 starting values show whether a callback ever set them.
         */
        volatile long lastProgress = -1;
        volatile long pingTime = -1;
        volatile long showTime = -1;

        @Override public void onStart() { started = true; }

        @Override public void onResult(long pingTime, long showTime) {
            this.pingTime = pingTime;
            this.showTime = showTime;
            done.countDown();
        }

        @Override public void onProgress(long pingTimeAverage, long showTime) { lastProgress = pingTimeAverage; }
    }

    @Test
    public void measuresTheServedRate() throws Exception {
        // Sixty-four chunks of 16 KiB make 1 MiB (1048576 bytes), written with a 16 ms pause after
        // each, so the transfer takes about a second.
        byte[] chunk = new byte[16 * 1024];
        int chunks = 64;
        try (ServerSocket server = new ServerSocket(0)) {
            long[] servedMs = new long[1];
            Thread serving = new Thread(() -> {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                    String line;
                    // Reads and discards the request headers up to the blank line that ends them,
                    // before answering.
                    while ((line = in.readLine()) != null && !line.isEmpty()) { }
                    OutputStream out = s.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + chunk.length * chunks + "\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII));
                    long start = System.nanoTime();
                    for (int i = 0; i < chunks; i++) {
                        out.write(chunk);
                        out.flush();
                        Thread.sleep(16);
                    }
                    // Only the body's sending time is measured, so the expected rate leaves out
                    // connection setup and headers.
                    servedMs[0] = (System.nanoTime() - start) / 1000000;
                } catch (Exception ignored) { }
            });
            serving.start();
            Recorder recorder = new Recorder();
            new SpeedTester.SpeedTestBuilder()
                    .url("http://127.0.0.1:" + server.getLocalPort() + "/speed.bin")
                    .timeout(20000)
                    .listener(recorder)
                    .build()
                    .start();
            assertTrue(recorder.done.await(20, TimeUnit.SECONDS));
            serving.join();
            // This gives bytes per second; for example, 1048576 bytes served in 1100 ms is
            // 1048576000 / 1100, about 953251.
            long servedRate = chunk.length * chunks * 1000L / servedMs[0];
            assertTrue(recorder.started);
            // Timing on a shared machine varies, so the reported rate only needs to be within a
            // factor of two of the served rate.
            assertTrue(recorder.pingTime > servedRate / 2 && recorder.pingTime < servedRate * 2);
            assertTrue(recorder.lastProgress > servedRate / 2 && recorder.lastProgress < servedRate * 2);
            // showTime must be exactly pingTime divided by 4, with integer division.
            assertEquals(recorder.pingTime / 4, recorder.showTime);
        }
    }

    @Test
    public void unansweredRequestEndsWithZeroSpeedAtTimeout() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            Recorder recorder = new Recorder();
            new SpeedTester.SpeedTestBuilder()
                    .url("http://127.0.0.1:" + silent.getLocalPort() + "/speed.bin")
                    .timeout(1000)
                    .listener(recorder)
                    .build()
                    .start();
            // The server accepts the connection but never replies, so after 300 ms no result has
            // been reported.
            Thread.sleep(300);
            assertEquals(1, recorder.done.getCount());
            // Advancing the main looper by the 1000 ms timeout runs the timeout task, which then
            // reports the result.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertTrue(recorder.done.await(1, TimeUnit.SECONDS));
            assertEquals(0, recorder.pingTime);
            assertEquals(0, recorder.showTime);
        }
    }

    @Test
    public void unreachableUrlEndsWithZeroSpeedAtOnce() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            // Closing the socket frees the port, so a connection to it is refused.
            closedPort = s.getLocalPort();
        }
        Recorder recorder = new Recorder();
        new SpeedTester.SpeedTestBuilder()
                .url("http://127.0.0.1:" + closedPort + "/speed.bin")
                .listener(recorder)
                .build()
                .start();
        // A refused connection reports the result without any looper idling.
        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
        assertEquals(0, recorder.pingTime);
    }
}
