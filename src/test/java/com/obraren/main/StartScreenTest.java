/*
 * Launches whatever activity the package manager reports as the app's launcher and checks the tab
 * bar built from the tabs the local server returns. Each test gets a fresh AppServer, and can
 * replace the tab response by putting a handler into the static AppServer.HANDLERS under
 * MainTabApi.PATH_MAIN_TABS. The waits poll instead of blocking once: each round sleeps 50 ms so
 * background work can progress, then idles the main looper so anything it posted runs, then
 * searches the view tree again. findView and collectTexts walk the decor view depth-first, and
 * saveScreen renders it to a 480x800 PNG.
 */
package com.obraren.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.viewpager2.widget.ViewPager2;

import com.obraren.app.TextCodec;
import com.obraren.main.view.MainTabLayout;
import com.obraren.main.view.MainTabView;
import com.obraren.tool.core.bus.EventBus2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import unnamed.MainTabApi;

/**
 * The start: the launcher Activity named by the manifest, with the local server up, shows the served tabs.
 * Also the README's start command: it prints the text on screen and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Started before every test and stopped after it, so no test sees a server left over from
        // another.
        server = AppServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
        // HANDLERS is shared by the whole test run, so an override put in by one test must be
        // taken out here or it would answer the next test's request too.
        AppServer.HANDLERS.remove(MainTabApi.PATH_MAIN_TABS);
    }

    @Test
    public void launcherShowsServedTabTitles() throws Exception {
        Activity activity = startLauncher();
        MainTabLayout tabLayout = waitForTabs(activity);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            titles.add(((TextView) tabLayout.getChildAt(i).findViewById(R.id.tab_name)).getText().toString());
        }
        // With no override in place these two titles come from the server's own tab response, in
        // bar order.
        assertEquals(List.of("WiFi", "Mine"), titles);
        assertTrue(tabLayout.getChildAt(0) instanceof MainTabView);

        List<String> texts = new ArrayList<>();
        // Only visible views with non-empty text are gathered; the list is printed for the start
        // command rather than asserted.
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Text on screen: " + texts);
        // Written relative to the working directory; FileOutputStream throws if the target folder
        // does not exist.
        saveScreen(activity, new File("target/start-screen.png"));
    }

    @Test
    public void onlyTheShownTabIsHighlightedWhenTheDefaultTabIsAnother() throws Exception {
        // Indexes 0 and 1, so here index and position agree and only the default flag points at
        // the second tab.
        serveTabsDefaultingToTheSecond(0);
        MainTabLayout tabLayout = waitForTabs(startLauncher());
        int selected = tabLayout.getResources().getColor(R.color.color_0090ff);
        List<Boolean> highlighted = new ArrayList<>();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // A tab counts as highlighted only when its label colour equals the selected colour
            // exactly.
            highlighted.add(((TextView) tabLayout.getChildAt(i).findViewById(R.id.tab_name)).getCurrentTextColor() == selected);
        }
        ViewPager2 viewPager = findView(tabLayout.getRootView(), ViewPager2.class);
        // The expectation follows whichever page the pager actually shows: page 1 gives [false,
        // true], page 0 gives [true, false], so exactly one label may carry the colour.
        assertEquals(viewPager.getCurrentItem() == 0 ? List.of(true, false) : List.of(false, true), highlighted);
    }

    @Test
    public void tabIndexesApartFromPositionsOpenTheDefaultTabAndTheBarLeavesTheBusWithItsActivity() throws Exception {
        // Indexes 3 and 4 cannot be used as positions directly, so the bar must map them onto
        // positions 0 and 1.
        serveTabsDefaultingToTheSecond(3);
        // The controller is kept so the test can later drive the activity through its teardown.
        ActivityController<? extends Activity> controller = launcher().setup();
        MainTabLayout tabLayout = waitForTabs(controller.get());
        ViewPager2 viewPager = findView(tabLayout.getRootView(), ViewPager2.class);
        // B carries defaultShow, so despite its index of 4 it must open at position 1.
        assertEquals(1, viewPager.getCurrentItem());
        EventBus2.post(TextCodec.decode(""), "A"); // switch to a tab by its name
        assertEquals(0, viewPager.getCurrentItem());
        // The bar subscribes to the default EventBus itself while its activity lives.
        assertTrue(EventBus.getDefault().isRegistered(tabLayout));
        // Destroying the activity must also unsubscribe the bar; otherwise the bus would keep
        // holding the view after the activity is gone.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(tabLayout));
    }

    @Test
    public void failedRequestOffersRetryWhichLoadsTheTabs() throws Exception {
        // A 500 with an empty body makes the tab request fail.
        AppServer.HANDLERS.put(MainTabApi.PATH_MAIN_TABS, exchange -> AppServer.send(exchange, 500, "text/plain", new byte[0]));
        Activity activity = startLauncher();
        View retry = null;
        // Up to 100 rounds of 50 ms, about five seconds, until the retry button is both present
        // and shown.
        for (int i = 0; i < 100 && (retry == null || !retry.isShown()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            retry = activity.findViewById(R.id.btn_refresh);
        }
        assertTrue("the error view offers a retry", retry != null && retry.isShown());

        // Taking the override out first means the retried request gets the server's normal answer,
        // which holds two tabs.
        AppServer.HANDLERS.remove(MainTabApi.PATH_MAIN_TABS);
        retry.performClick();
        assertEquals(2, waitForTabs(activity).getChildCount());
        // A successful retry must hide the error view again.
        assertFalse(activity.findViewById(R.id.btn_refresh).isShown());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceQuickly() throws Exception {
        Activity activity = startLauncher();
        // A single press must not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The second press follows at once, well inside any time window, and must finish it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** serves tabs A and B, with the indexes first and first + 1, and B shown by default */
    private static void serveTabsDefaultingToTheSecond(int first) {
        // Builds the body with code 0 and two web tabs; with first = 3 the indexes are 3 and 4,
        // and only B has defaultShow set.
        AppServer.HANDLERS.put(MainTabApi.PATH_MAIN_TABS, exchange -> AppServer.send(exchange, 200, "application/json",
                ("{\"code\":0,\"data\":[{\"index\":" + first + ",\"id\":1,\"title\":\"A\",\"type\":\"web\",\"url\":\"/a\"},"
                        + "{\"index\":" + (first + 1) + ",\"id\":2,\"title\":\"B\",\"type\":\"web\",\"url\":\"/b\",\"defaultShow\":true}]}")
                        .getBytes(StandardCharsets.UTF_8)));
    }

    private static Activity startLauncher() throws Exception {
        // setup() runs the activity through create, start, resume and becomes visible, so its
        // views exist on return.
        return launcher().setup().get();
    }

    private static ActivityController<? extends Activity> launcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the main/launcher entry from the manifest; if there is none the intent is null
        // and the next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Building with the launch intent hands the activity the same intent a real launch would.
        return Robolectric.buildActivity(launcher, launch);
    }

    private static MainTabLayout waitForTabs(Activity activity) throws InterruptedException {
        MainTabLayout tabLayout = null;
        // Stops early once the layout is found and has at least one child; otherwise gives up
        // after 100 rounds of 50 ms.
        for (int i = 0; i < 100 && (tabLayout == null || tabLayout.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            tabLayout = findView(activity.getWindow().getDecorView(), MainTabLayout.class);
        }
        assertTrue("the tab bar appears", tabLayout != null && tabLayout.getChildCount() > 0);
        return tabLayout;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        // Pre-order search: the view itself is checked before its children, and the first match in
        // child order wins; null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void saveScreen(Activity activity, File file) throws Exception {
        // About one second of sleep-and-idle rounds lets pending work settle before the frame is
        // drawn.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 480x800 gives the drawing a fixed size no matter
        // what the test environment reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
