/*
 * Robolectric test of AbManager against a local AppServer, started on a free port for each test.
 * It first lets a fetch with no callback finish. It then checks that a missing grouping endpoint
 * fails the waiting callback once, and that a served grouping list skips null entries and yields
 * the configured value. Finally, later lookups answer from the cached groups or fail for unknown
 * codes.
 */
package com.obraren.business.module.ab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import unnamed.UserManagerTest;

@RunWith(RobolectricTestRunner.class)
public class AbManagerTest {

    private AppServer server;
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Records each answer as the callback's name followed by the value or by failed, so the order
     * of answers can be asserted.
     */
    private AbManager.AbCallback callback(String name) {
        return new AbManager.AbCallback() {
            @Override
            public void onSuccess(String abValue) {
                answers.add(name + " " + abValue);
            }

            @Override
            public void onFailure2() {
                answers.add(name + " failed");
            }
        };
    }

    @Test
    public void groupsFromTheServerReachTheCallbackAndAFailedFetchReachesFailure() throws Exception {
        // an empty answer to a fetch that no callback waits for leaves the next request free to fetch again
        AppServer.HANDLERS.put("/api/ab/grouping", exchange -> AppServer.send(exchange, 200, "application/json",
                "{\"code\":0,\"data\":[]}".getBytes(StandardCharsets.UTF_8)));
        // requesting is a private static flag read by reflection; waiting until it turns false
        // shows the callback-less fetch has finished.
        Field requesting = AbManager.class.getDeclaredField("requesting");
        requesting.setAccessible(true);
        AbManager.getInstance().requestAbValue(109, null);
        UserManagerTest.await(() -> !getBoolean(requesting));
        AppServer.HANDLERS.remove("/api/ab/grouping");

        // With the file entry removed and no handler installed, the server has nothing to serve
        // for this path, so the fetch fails; the finally block puts the file back for later tests.
        String file = AppServer.FILES.remove("/api/ab/grouping");
        try {
            AbManager.getInstance().requestAbValue(109, callback("first"));
            UserManagerTest.await(() -> !answers.isEmpty());
        } finally {
            AppServer.FILES.put("/api/ab/grouping", file);
        }
        assertEquals(List.of("first failed"), answers);

        // a failed fetch answers its callbacks once; a null grouping entry is skipped, not the end of the list,
        // and one without config data has no value
        AppServer.HANDLERS.put("/api/ab/grouping", exchange -> AppServer.send(exchange, 200, "application/json",
                ("{\"code\":0,\"data\":[null,{\"code\":7},{\"code\":109,\"configData\":\"{\\\"\\\": \\\"B\\\"}\"},"
                        + "{\"code\":171,\"configData\":\"{\\\"\\\": \\\"A\\\"}\"}]}").getBytes(StandardCharsets.UTF_8)));
        // The served list holds a null entry, code 7 without configData, and codes 109 and 171
        // whose configData maps a key to B and to A; code 109 must answer B.
        try {
            AbManager.getInstance().requestAbValue(109, callback("second"));
            UserManagerTest.await(() -> answers.size() > 1);
        } finally {
            AppServer.HANDLERS.remove("/api/ab/grouping");
        }
        assertEquals(List.of("first failed", "second B"), answers);

        // Asserted without waiting, so both answers are given synchronously from the groups cached
        // by the second fetch; code 5 was not among them and fails.
        AbManager.getInstance().requestAbValue(171, callback("cached"));
        AbManager.getInstance().requestAbValue(5, callback("unknown"));
        assertEquals(List.of("cached A", "unknown failed"), answers.subList(2, 4));
        assertEquals("B", AbManager.getGroupingInfo(109).getAbValue());
        // Code 7 is kept as a group, but without configData it has no value.
        assertNull(AbManager.getGroupingInfo(7).getAbValue());
    }

    /**
     * Reads a static boolean field and turns the checked access exception into a test failure.
     */
    private static boolean getBoolean(Field field) {
        try {
            return field.getBoolean(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
