/*
 * Hosts MainFragment in a bare FragmentActivity and checks what it shows for each network state,
 * which the tests fake through Robolectric shadows of ConnectivityManager and WifiManager. setUp
 * grants fine location before each test; each test then sets the network, scan results or
 * permission first and only then calls start(), so that state is already in place when the
 * fragment is added. start() also draws the screen to a PNG under target/, and the helpers read
 * text or the drawable's source resource back from the view tree.
 */
package com.obraren.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.obraren.business.wifi.dailog.ConnectWiFiDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MindMainTabTest {

    private Application app;
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted by default; the permission test denies it again before starting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void setNetwork(int type) {
        // A negative type means no active network at all: setNetwork(-1) leaves
        // getActiveNetworkInfo returning null, while any other type becomes a connected network of
        // that type.
        shadowOf(connectivityManager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void connectWiFi(String ssid) {
        // WiFi has to be the active network as well as carry an SSID in the connection info.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private static ScanResult scanResult(String ssid, String capabilities) {
        // Only the SSID and the capabilities string are filled; security is read from bracketed
        // tags such as "[WPA2-PSK-CCMP][ESS]".
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        return result;
    }

    private View start(String png) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist before the root is measured.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commitNow();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must exist or the FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return root;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int iconRes(View root) {
        // getCreatedFromResId returns the resource the background drawable was loaded from, which
        // lets the test tell which icon is shown.
        return shadowOf(root.findViewById(R.id.mind_wifi_link_state).getBackground()).getCreatedFromResId();
    }

    @Test
    public void connectedWiFiShowsLabelIconAndSsid() throws Exception {
        connectWiFi("HomeNet");
        View root = start("mind_main_wifi.png");
        assertEquals(app.getString(R.string.mind_connected), text(root, R.id.mind_wifi_link_tv));
        assertEquals("HomeNet", text(root, R.id.wifi_ssid));
        // The link-state icon must be the WiFi variant, not the mobile one.
        assertEquals(R.drawable.mind_wifi_link, iconRes(root));
    }

    @Test
    public void mobileDataShowsMobileLabel() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        View root = start("mind_main_mobile.png");
        assertEquals(app.getString(R.string.mind_mobile_connected), text(root, R.id.wifi_ssid));
        assertEquals(R.drawable.mind_wifi_mobile_link, iconRes(root));
    }

    @Test
    public void wifiOffShowsErrorPanelWithButton() throws Exception {
        setNetwork(-1);
        // No active network and WiFi switched off together produce the error panel.
        wifiManager.setWifiEnabled(false);
        View root = start("mind_main_off.png");
        assertEquals(app.getString(R.string.mind_no_net), text(root, R.id.mind_wifi_link_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.wifi_error_panel).getVisibility());
        assertEquals(app.getString(R.string.wifi_error_closed), text(root, R.id.wifi_error_tv));
        assertEquals(R.drawable.btn_blue_error_wifi, shadowOf(root.findViewById(R.id.wifi_error_btn).getBackground()).getCreatedFromResId());
    }

    @Test
    public void twoScannedNetworksGiveTwoRowsAndARowOpensTheConnectDialog() throws Exception {
        setNetwork(-1);
        // One open network and one secured with WPA2.
        shadowOf(wifiManager).setScanResults(Arrays.asList(scanResult("Cafe", "[ESS]"),
                scanResult("Office", "[WPA2-PSK-CCMP][ESS]")));
        View root = start("mind_main_list.png");
        RecyclerView list = root.findViewById(R.id.wifi_list_rv);
        // A 800-pixel-tall screen is enough for both rows to be laid out as children.
        assertEquals(2, list.getChildCount());
        assertEquals("Office", text(list.getChildAt(1), R.id.wifi_ssid));
        // The second row is Office, so the dialog must open for that network.
        list.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectWiFiDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Office", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.wifi_dialog_ssid));
    }

    @Test
    public void ssidLineHiddenWithoutPermissionShowsAgainOnceGranted() throws Exception {
        // Denying overrides the grant from setUp.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        connectWiFi("HomeNet");
        View root = start("mind_main_no_permission.png");
        assertEquals(View.GONE, root.findViewById(R.id.wifi_ssid).getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fragment has to pick up the change from a connectivity broadcast; idling the main
        // looper delivers it before the checks.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, root.findViewById(R.id.wifi_ssid).getVisibility());
        assertEquals("HomeNet", text(root, R.id.wifi_ssid));
    }

    @Test
    public void connectingToAWepNetworkSetsItsKeyAsAWepKey() throws Exception {
        setNetwork(-1);
        // Only WEP in the capabilities, so the key must be stored as a WEP key.
        shadowOf(wifiManager).setScanResults(Arrays.asList(scanResult("Old", "[WEP][ESS]")));
        RecyclerView list = start("mind_main_wep.png").findViewById(R.id.wifi_list_rv);
        list.getChildAt(0).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.wifi_dialog_password)).setText("secret");
        // Connecting must add the network to the configured list that the next line reads back.
        dialog.findViewById(R.id.wifi_dialog_connect).performClick();
        WifiConfiguration config = wifiManager.getConfiguredNetworks().get(0);
        // WifiConfiguration expects an ASCII key wrapped in double quotes; it goes into the first
        // WEP slot while preSharedKey stays unset.
        assertEquals("\"secret\"", config.wepKeys[0]);
        assertEquals(null, config.preSharedKey);
    }
}
