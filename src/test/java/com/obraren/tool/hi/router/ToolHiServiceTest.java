/*
 * Checks that ToolHiServiceImp.checkStatus turns a local AppServer reply into a single Boolean
 * callback. Each check swaps in a root handler that answers with a given status and body, then
 * waits for the callback. tearDown puts back whatever root handler was registered before the test
 * and stops the server.
 */
package com.obraren.tool.hi.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import com.sun.net.httpserver.HttpHandler;
import kotlin.Unit;
import unnamed.ToolHiService;

@RunWith(RobolectricTestRunner.class)
public class ToolHiServiceTest {

    private AppServer server;
    /**
     * Read when the test instance is built, before any check swaps the root handler, so tearDown
     * can restore it; null means none was registered.
     */
    private final HttpHandler rootHandler = AppServer.HANDLERS.get("/");

    @After
    public void tearDown() {
        if (rootHandler == null) {
            AppServer.HANDLERS.remove("/");
        } else {
            AppServer.HANDLERS.put("/", rootHandler);
        }
        if (server != null) {
            server.stop();
        }
    }

    private Boolean checkStatusWhenServerAnswers(ToolHiService service, int status, String body) throws Exception {
        // the flag's path is hidden (""), so the request goes to the server's root
        AppServer.HANDLERS.put("/", exchange -> AppServer.send(exchange, status, "application/json",
                body.getBytes(StandardCharsets.UTF_8)));
        final List<Boolean> answers = new ArrayList<>();
        service.checkStatus(value -> {
            answers.add(value);
            return Unit.INSTANCE;
        });
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper each round because
        // the callback may be posted there.
        for (int i = 0; i < 250 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one answer per request; a duplicate callback delivered within the wait also
        // fails here.
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    @Test
    public void checkStatusAnswersTheServersFlagAndFalseOnAnError() throws Exception {
        server = AppServer.start(0);
        ToolHiService service = new ToolHiServiceImp();
        service.init(RuntimeEnvironment.getApplication());
        assertEquals(true, checkStatusWhenServerAnswers(service, 200, "true"));
        assertEquals(false, checkStatusWhenServerAnswers(service, 200, "false"));
        // A 500 reply yields false even though its body reads "true", so the status decides before
        // the body is read.
        assertEquals(false, checkStatusWhenServerAnswers(service, 500, "true"));
    }
}
