/*
 * Sends requests through four network clients against a local AppServer started on a free port for
 * each test. Each callback writes a short label to answers. The test waits for it with
 * UserManagerTest.await, because the answers come back on other threads. SceneJsonRequest,
 * ServerApi and RequestBuilder2 are expected to deliver a parsed answer, and
 * QuavafenHttpClient.post is expected to throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.android.volley.Request;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NetClientsTest {

    private AppServer server;
    /**
     * This is a fresh list for each test, since JUnit makes a new instance per test method;
     * assertions compare its whole content and order.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sceneJsonRequestPostsToTheServerAndHandsOnItsAnswer() throws Exception {
        // The listener records only the userId field of the JSON answer, so the check depends on
        // what the server puts there for this body.
        JSONObject body = new JSONObject().put("", "walker");
        new SceneJsonRequest.Builder(RuntimeEnvironment.getApplication())
                .setUrl(server.getBaseUrl() + "/")
                .setMethod(Request.Method.POST)
                .setJsonObject(body)
                .setResponseListener(response -> answers.add(response.optString("userId")))
                .setErrorListener(error -> answers.add("error"))
                .build().request();
        // The request returns before any answer, so the test blocks until the listener has written
        // something.
        UserManagerTest.await(() -> !answers.isEmpty());
        assertEquals(List.of("walker"), answers);
    }

    @Test
    public void serverApiFetchesAPathAndReportsAMissingOne() throws Exception {
        IResponse<com.alibaba.fastjson.JSONObject> response = new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject data) {
                answers.add("groups " + data.getJSONArray("data").size());
            }

            @Override
            public void onFailure(String code, String msg) {
                answers.add("failed " + code);
            }
        };
        // Only the path is given; ServerApi supplies the rest of the URL.
        ServerApi.getInstance().fetchByPath("/api/ab/grouping", response);
        UserManagerTest.await(() -> !answers.isEmpty());
        ServerApi.getInstance().fetchByPath("/api/none", response);
        // Waiting for a second entry keeps the two answers in request order: the first success,
        // then the 404 failure.
        UserManagerTest.await(() -> answers.size() > 1);
        // The served grouping data holds two entries; an unknown path reaches onFailure with the
        // HTTP status as its code.
        assertEquals(List.of("groups 2", "failed 404"), answers);
    }

    @Test
    public void requestBuilderSendsThroughTheNetworkCore() throws Exception {
        new RequestBuilder2().get(server.getBaseUrl() + "/api/wifi/switch").executeAsync(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject data) {
                // The nested data object's shakePacket value is read as a string, so it is
                // expected to be "1".
                answers.add("shake " + data.getJSONObject("data").getString("shakePacket"));
            }

            @Override
            public void onFailure(String code, String msg) {
                answers.add("failed " + code);
            }
        });
        UserManagerTest.await(() -> !answers.isEmpty());
        assertEquals(List.of("shake 1"), answers);
    }

    @Test
    public void signedClientStopsAtItsHiddenHeaderName() {
        // post must throw IllegalArgumentException on the calling thread, before either listener
        // could run.
        assertThrows(IllegalArgumentException.class, () -> QuavafenHttpClient.post(RuntimeEnvironment.getApplication(),
                server.getBaseUrl() + "/", new JSONObject(), response -> answers.add("answer"), error -> answers.add("error")));
    }
}
