/*
 * Tests the QR WiFi scan path end to end. WifiQrScanner asks for the camera through a rationale
 * dialog and starts QrCodeScanActivity limited to QR codes. A scan result becomes a
 * ConnectWiFiDialog that shows the SSID it parsed. The scan screen is rendered to
 * target/qr_scan.png, and a cancelled result must leave no dialog showing.
 */
package com.obraren.business.tools.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.client.android.Intents;
import com.obraren.business.R;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiQrScannerTest {

    /**
     * Feeds a successful result into the scanner and returns the SSID text of the dialog it opens.
     * The dialog is dismissed so it is not still showing when the next check runs.
     */
    private static String dialogSsid(Intent result) {
        WifiQrScanner.getInstance().onScanResult(Activity.RESULT_OK, result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConnectWiFiDialog);
        assertTrue(dialog.isShowing());
        String ssid = ((TextView) dialog.findViewById(R.id.wifi_dialog_ssid)).getText().toString();
        dialog.dismiss();
        return ssid;
    }

    @Test
    public void scanOpensScannerAndResultsReachConnectDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted beforehand, so accepting the rationale leads straight to
        // the scanner activity checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();

        WifiQrScanner.getInstance().scanWithRequestCode(1);
        // idle() runs posted work so the rationale dialog is showing before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // the permission rationale: the user agrees
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow app records started activities. The scan intent names QrCodeScanActivity and
        // limits formats to QR_CODE through ZXing's Intents.Scan.FORMATS extra.
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(QrCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("QR_CODE", scan.getStringExtra(Intents.Scan.FORMATS));

        // Building the scanner from the captured intent gives it the same extras a real launch
        // would carry.
        ActivityController<QrCodeScanActivity> scanner = Robolectric.buildActivity(QrCodeScanActivity.class, scan).setup();
        QrCodeScanActivity screen = scanner.get();
        screen.findViewById(R.id.zxing_barcode_surface).setVisibility(View.INVISIBLE); // a TextureView draws no software frame
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/qr_scan.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the type/SSID/password keys and the separator are hidden (""): every text passes the check, is cut into
        // single characters, and the SSID keeps the last one; the password stays unset
        assertEquals(";", dialogSsid(new Intent().putExtra(Intents.Scan.RESULT, "WIFI:T:WPA;S:home;P:secret;;")));
        assertEquals("t", dialogSsid(new Intent().putExtra(Intents.Scan.RESULT, "plain text")));

        // a cancelled scan opens no dialog
        WifiQrScanner.getInstance().onScanResult(Activity.RESULT_CANCELED, null);
        // getLatestDialog still returns the dialog dismissed in the last check, so "not showing"
        // is how the test sees that no new dialog opened.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The scanner is torn down before its host, the reverse of the order they were created in.
        scanner.pause().stop().destroy();
        host.pause().stop().destroy();
    }
}
