/*
 * Starts a local HTTP server, points the SDK's host setting at it through a system property, and
 * checks that AdEventReporter.uploadEventRecord posts a body containing one of the values passed.
 * The server queues each request body and answers an empty JSON object. The finally block clears
 * the property and stops the server, so later tests don't send to this host.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {

    @Test
    public void aRunRecordIsPostedToTheSdkServer() throws Exception {
        // Capacity four; add throws IllegalStateException if more unread bodies arrive.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Set before the reporter is used, so its requests reach this server's port.
        System.setProperty(NetUrlUtils.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            AdEventReporter.getInstance(RuntimeEnvironment.getApplication())
                    .uploadEventRecord(2, "launch", "1700000000", "1.0.3", "custom");
            // Waits up to ten seconds; on timeout poll returns null, and the contains call below
            // then fails the test.
            String body = bodies.poll(10, TimeUnit.SECONDS);
            // The keys are hidden (""), so the body keeps the last value put.
            assertTrue(body, body.contains("custom"));
        } finally {
            System.clearProperty(NetUrlUtils.HOST_SETTING);
            server.stop(0);
        }
    }
}
