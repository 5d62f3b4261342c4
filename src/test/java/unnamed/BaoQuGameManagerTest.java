/*
 * Tests BaoQuGameManager against a local AppServer. Each test installs a handler for the root
 * path, and the manager's answer arrives asynchronously, so the callback result is collected while
 * the main looper is idled. A successful response is parsed and kept on the singleton,
 * loadResponse serves the kept response, and an HTTP error becomes an onFail message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.base.net.ResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BaoQuGameManagerTest {

    private AppServer server;
    private final List<Object> answers = new ArrayList<>();
    private final ResponseCallback<BaoQuGameResponse> callback = new ResponseCallback<BaoQuGameResponse>() {
        @Override
        public void onSuccess(BaoQuGameResponse response) {
            answers.add(response);
        }

        @Override
        public void onFail(String msg) {
            answers.add("failed " + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
    }

    @After
    public void tearDown() {
        // The static HANDLERS map outlives the test, so the handler is removed before the server
        // stops.
        AppServer.HANDLERS.remove("/");
        server.stop();
    }

    /**
     * Alternates idling the main looper, where callbacks arrive, with 20 ms sleeps, up to 250
     * rounds or about five seconds, and stops at the first answer.
     */
    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 250 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void gameListIsParsedAndKeptOrTheServerErrorReported() throws Exception {
        AppServer.HANDLERS.put("/", exchange -> AppServer.send(exchange, 200, "application/json",
                "{\"games\":[]}".getBytes(StandardCharsets.UTF_8)));
        BaoQuGameManager manager = BaoQuGameManager.getInstance();
        manager.requestGameList(callback);
        awaitAnswer();
        assertEquals(1, answers.size());
        assertNotNull(manager.getResponse());
        assertSame(manager.getResponse(), answers.get(0));

        // a kept response answers at once, and only once
        answers.clear();
        manager.loadResponse(callback);
        // Runs all 50 rounds instead of stopping at the first answer, so that a second delivery
        // would be counted.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, answers.size());

        answers.clear();
        // A 500 with an empty body must arrive as a String failure message, not as a parsed
        // response.
        AppServer.HANDLERS.put("/", exchange -> AppServer.send(exchange, 500, "text/plain", new byte[0]));
        manager.requestGameDetail(callback);
        awaitAnswer();
        assertEquals(1, answers.size());
        assertEquals(String.class, answers.get(0).getClass());
    }
}
