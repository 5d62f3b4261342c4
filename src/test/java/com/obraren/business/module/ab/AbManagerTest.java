package com.obraren.business.module.ab;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        String file = AppServer.FILES.remove("/api/ab/grouping");
        try {
            AbManager.getInstance().requestAbValue(109, callback("first"));
            UserManagerTest.await(() -> !answers.isEmpty());
        } finally {
            AppServer.FILES.put("/api/ab/grouping", file);
        }
        assertEquals(List.of("first failed"), answers);

        // the first callback stays pending after the failure, so the next fetch answers it too
        AbManager.getInstance().requestAbValue(109, callback("second"));
        UserManagerTest.await(() -> answers.size() > 2);
        assertEquals(List.of("first failed", "first B", "second B"), answers);

        AbManager.getInstance().requestAbValue(171, callback("cached"));
        AbManager.getInstance().requestAbValue(5, callback("unknown"));
        assertEquals(List.of("cached A", "unknown failed"), answers.subList(3, 5));
        assertEquals("B", AbManager.getGroupingInfo(109).getAbValue());
    }
}
