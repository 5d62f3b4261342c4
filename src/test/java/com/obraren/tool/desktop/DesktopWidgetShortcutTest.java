/*
 * Exercises the desktop widget and pinned shortcut paths under Robolectric. Two shadows replace
 * framework pieces: RouteTable makes ProviderRouter return a freshly initialized
 * ToolConfigProvider, and WidgetHost forwards provider-wide widget updates to each bound widget
 * id. The widget test clicks each widget's root view and checks which activity starts. The
 * shortcut test pins a shortcut, then sends the broadcast ShortcutReceiver handles and reads the
 * preference flag it writes.
 */
package com.obraren.tool.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.RemoteViews;

import com.obraren.app.TextCodec;
import com.obraren.main.MainActivity;
import com.obraren.tool.desktop.receiver.ShortcutReceiver;
import com.obraren.tool.desktop.widgets.CommonWidget1x1Widget;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.ConfigProvider;
import unnamed.ShortcutHelper2;
import unnamed.ToolConfigProvider;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DesktopWidgetShortcutTest.RouteTable.class, DesktopWidgetShortcutTest.WidgetHost.class},
        instrumentedPackages = "com.obraren.tool.router")
public class DesktopWidgetShortcutTest {

    /** The config route is hidden (""), so ARouter can't be asked: this hands back the provider it would create. */
    @Implements(ProviderRouter.class)
    public static class RouteTable {
        @Implementation
        protected ConfigProvider getConfigProvider() {
            // A new provider on each call, initialized with the application, matching the
            // construct-then-init order the router uses.
            ToolConfigProvider provider = new ToolConfigProvider();
            provider.init(RuntimeEnvironment.getApplication());
            return provider;
        }
    }

    /** The launcher applies a provider-wide update to each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // The per-id overload of ShadowAppWidgetManager stores views per widget id; forwarding
            // the ComponentName form there makes the update visible through getViewFor.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }


    @Test
    public void widgetUpdateSetsAnImmutableClickIntentToTheLaunchActivityForEachId() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Binds two instances of the 1x1 provider with its common layout; both ids must then carry
        // a click intent.
        int[] ids = widgets.createWidgets(CommonWidget1x1Widget.class, R.layout.widget_common_1x1, 2);
        assertEquals(2, ids.length);
        for (int id : ids) {
            // The click fires the PendingIntent the widget attached, and Robolectric records the
            // resulting activity start on the application shadow.
            widgets.getViewFor(id).findViewById(R.id.widget_root).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        }
        // FLAG_NO_CREATE only looks up an existing PendingIntent with request code 1001 for
        // MainActivity and returns null if none was registered, so the shadowOf call below also
        // proves the widget created it.
        PendingIntent click = PendingIntent.getActivity(app, 1001, new Intent(app, MainActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // Masking the stored flags confirms that the PendingIntent was created immutable.
        assertNotEquals(0, shadowOf(click).getFlags() & PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void createShortcutRequestsAPinnedShortcutAndTheReceiverRecordsItsFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // Shortcut id "wifi", icon resource and label "WiFi" for MainActivity; the id is what the
        // pinned list must report.
        ShortcutHelper2.createShortcut(app, MainActivity.class, "wifi", R.drawable.app_shortcut_icon, "WiFi");
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // get(0) relies on this being the only shortcut pinned in the fresh test application.
        assertEquals("wifi", shortcuts.getPinnedShortcuts().get(0).getId());

        // An explicit intent addressed to the receiver class, so only ShortcutReceiver gets it.
        app.sendBroadcast(new Intent(app, ShortcutReceiver.class));
        // Broadcasts are delivered on the main looper, so it must be idled before the receiver's
        // preference write can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // the flag's key is hidden ("")
        assertTrue(PreferenceHelper.getBoolean(TextCodec.decodeLabel("")));
    }
}
