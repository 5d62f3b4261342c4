/*
 * Sends the tab-list request of MainTabApi to a local AppServer and checks the ArrayList of
 * MainTabBean or the failure string that reaches the IResponse callback. Each test starts its own
 * server on a free port. A test changes an answer by putting a handler under
 * MainTabApi.PATH_MAIN_TABS in the static AppServer.HANDLERS map, which every server shares.
 * request polls while idling the Robolectric main looper, because that is where the callbacks are
 * run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.network.response.IResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import appserver.AppServer;

/**
 * The tab list request through the network core (NetManager, VolleyJsonParser) against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabApiTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, so the URLs the test expects are built from
        // getBaseUrl instead of a fixed number.
        server = AppServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
        // HANDLERS is static and outlives the server, so an override put by one test would
        // otherwise answer the next test's request.
        AppServer.HANDLERS.remove(MainTabApi.PATH_MAIN_TABS);
    }

    @Test
    public void servedListIsParsedIntoTabBeans() throws Exception {
        Result result = request();
        assertNull(result.failure);
        assertEquals(2, result.tabs.size());
        assertEquals("Mine", result.tabs.get(1).title);
        assertEquals(1, result.tabs.get(1).index);
        // The expected icon URL starts with this run's base URL, so the check fails if the served
        // address is not carried into the bean.
        assertEquals(server.getBaseUrl() + "/icons/tab_wifi_on.gif", result.tabs.get(0).iconSelected);
        assertEquals(true, result.tabs.get(0).defaultShow);
    }

    @Test
    public void failuresReachTheCaller() throws Exception {
        answer("{\"code\":7,\"msg\":\"no tabs for this channel\"}");
        // onFailure joins code and message with one space, so server code 7 and its msg arrive as
        // "7 no tabs for this channel".
        assertEquals("7 no tabs for this channel", request().failure);

        answer("{\"code\":0,\"msg\":\"\",\"data\":[]}");
        Result empty = request();
        assertNull(empty.tabs);
        // A success envelope whose data list is empty ends in onFailure, not in onSuccess with an
        // empty list.
        assertNotNull("an empty list is a failure", empty.failure);

        answer("not json");
        // Only the first space-separated token is checked, which is the code; the message after it
        // is free text.
        assertEquals(VolleyNetworkClient.ERROR_PARSE, request().failure.split(" ")[0]);

        AppServer.HANDLERS.put(MainTabApi.PATH_MAIN_TABS, exchange -> AppServer.send(exchange, 500, "text/plain", new byte[0]));
        // An HTTP 500 with an empty body reaches the caller with the status number as its code.
        assertEquals("500", request().failure.split(" ")[0]);
    }

    private static void answer(String json) {
        AppServer.HANDLERS.put(MainTabApi.PATH_MAIN_TABS,
                exchange -> AppServer.send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8)));
    }

    private static Result request() throws InterruptedException {
        Result result = new Result();
        MainTabApi.requestMainTabs(new IResponse<ArrayList<MainTabBean>>() {
            @Override
            public void onSuccess(ArrayList<MainTabBean> data) {
                result.tabs = data;
                result.done = true;
            }

            @Override
            public void onFailure(String code, String msg) {
                result.failure = code + " " + msg;
                result.done = true;
            }
        });
        // There are at most 100 rounds of 30 ms, about 3 s, before the result is returned possibly
        // unfinished; a timeout then shows up as a null tabs list and null failure.
        for (int i = 0; i < 100 && !result.done; i++) {
            Thread.sleep(30);
            // Without idling, a callback posted to the paused Robolectric main looper would never
            // run and done would stay false.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    /**
     * This is written from inside the callbacks; done marks that either onSuccess or onFailure has
     * run.
     */
    private static class Result {
        ArrayList<MainTabBean> tabs;
        String failure;
        boolean done;
    }
}
