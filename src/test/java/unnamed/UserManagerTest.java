/*
 * Robolectric tests that UserManager logs in and loads the user through the local AppServer. They
 * check that it reports each outcome both to its callback and as AccountEvents on the default
 * EventBus. Each test starts a server and registers this class on the bus, and undoes both
 * afterwards. answers and events collect whatever arrives, and await pumps the paused main looper
 * so results posted there get delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.sceneadsdk.base.common.account.AccountEvent;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.net.NetCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    private AppServer server;
    private final List<Integer> events = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, and start also sets the app.server property, so the app's
        // requests reach this server.
        server = AppServer.start(0);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops the default bus from holding this test instance and feeding it
        // events from later tests.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onAccount(AccountEvent event) {
        events.add(event.getWhat());
    }

    /**
     * Runs up to 200 rounds of 20 ms, about 4 seconds, idling the main looper each time. It
     * returns without asserting, so a timeout shows up as a failure of the assertions that follow.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private final UserInfoCallback callback = new UserInfoCallback() {
        @Override
        public void onSuccess(UserInfoBean userInfo) {
            answers.add("user " + userInfo.getUserId());
        }

        @Override
        public void onFail(String msg) {
            answers.add("fail");
        }
    };

    @Test
    public void loginReachesTheServerAndTheUserReachesCallbackAndBus() throws Exception {
        UserManager manager = UserManager.getInstance(RuntimeEnvironment.getApplication());
        manager.login(1, 0, "u42", callback);
        await(() -> !answers.isEmpty());
        assertEquals("user u42", answers.get(0));
        assertEquals("u42", manager.getUserInfo().getUserId());
        // A successful login is expected to post codes 11 then 12, in that order; the refused
        // login below expects 11 then 13.
        assertEquals(List.of(11, 12), events);

        // The server remembers the user that the login created, so loading the user afterwards is
        // expected to return u42.
        manager.loadUserInfo(new NetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                answers.add("loaded " + data.getUserId());
            }

            @Override
            public void onFail(String msg) {
                answers.add("load failed");
            }
        });
        await(() -> answers.size() > 1);
        assertEquals("loaded u42", answers.get(1));
    }

    @Test
    public void refusedLoginReachesTheFailurePath() throws Exception {
        // An empty user name makes the account handler answer 400, so the login has to take the
        // failure path.
        UserManager.getInstance(RuntimeEnvironment.getApplication()).login(1, 0, "", callback);
        await(() -> !answers.isEmpty());
        assertEquals(List.of("fail"), answers);
        assertEquals(List.of(11, 13), events);
    }
}
