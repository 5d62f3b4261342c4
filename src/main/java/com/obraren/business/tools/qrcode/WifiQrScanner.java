/*
 * A single shared instance stores a request code and extras, asks for the QR-scan permission
 * group, and once that is granted builds a scan intent and opens the QR capture screen. It uses a
 * one-shot launcher if one was set. The caller then passes the activity result to onScanResult,
 * which parses the scanned text into an SSID and a password and opens a Wi-Fi connect dialog. The
 * permission callback reads the stored fields, so a new scan call made before it fires replaces
 * them.
 */
package com.obraren.business.tools.qrcode;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.app.TextCodec;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.toolutil.log.EventLogger;

import java.util.List;
import java.util.Map;

import unnamed.AppHelper;
import unnamed.LogUtil;
import unnamed.ScanIntentBuilder;
import unnamed.ScanResult;
import unnamed.WifiConfig;

/**
 * Wifi二维码扫描结果
 */
public class WifiQrScanner {

    public static final int FLAG_SCAN_ONCE = 1;

    private static final String TYPE_KEY = TextCodec.decode("");
    private static final String SSID_KEY = TextCodec.decode("");
    private static final String PASSWORD_KEY = TextCodec.decode("");

    /**
     * Created lazily by getInstance with no locking.
     */
    private static WifiQrScanner instance;

    private static final int NO_REQUEST_CODE = -1;

    private ActivityResultLauncher<Intent> launcher;

    private int requestCode = NO_REQUEST_CODE;

    private String separator = TextCodec.decode("");

    private Map<String, Object> extras = null;

    /**
     * Both grant callbacks launch with requestCode and extras as they stand when the callback
     * fires, not when the request began.
     */
    private void requestPermissions(){
        // The interval passed below is 2 * 60 * 60 * 24 * 1000 = 172,800,000 ms, which is 48
        // hours.
        PermissionHelper.requestWithInterval(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> perGrantedList) {
                launchScanner(requestCode, extras);
            }

            @Override
            public void onAllGranted() {
                launchScanner(requestCode, extras);
            }

            @Override
            public void onPartDenied(@NonNull List<String> perDeniedList) {

            }

            @Override
            public void onDenied(@NonNull List<String> allDeniedList,@NonNull List<String> noPromptList) {
                LogUtil.log(AppHelper.getAppContext(), TextCodec.decode(""));
                if (noPromptList.size() > 0) {
                    PermissionHelper.handleDenied(noPromptList);
                }
                if (allDeniedList.size() > 0) {
                    PermissionHelper.handleDenied(allDeniedList);
                }
            }

            @Override
            public void onInInterval(long costTimes, List<String> grantedList) {
                LogUtil.log(AppHelper.getAppContext(), TextCodec.decode(""));
            }
        }, 2 * 60 * 60 * 24 * 1000L, PermissionHelper.PermissionGroup.QR_SCAN);
    }

    /**
     * Uses the top activity, camera 0, QR formats only and the beep; each extras entry is copied
     * in as an intent extra.
     */
    private void launchScanner(int requestCode, Map<String, Object> extras){

        ScanIntentBuilder qrCodeScanner = new ScanIntentBuilder(ActivityUtils.getTopActivity())
                .setFormats(ScanIntentBuilder.QR_CODE_TYPES)
                .setCameraId(0)
                .setBeepEnabled(true)
                .setCaptureActivity(QrCodeScanActivity.class);

        if (extras != null && extras.size() > 0){
            for (String key : extras.keySet()) {
                qrCodeScanner.addExtra(key, extras.get(key));
            }
        }

        // Only codes from 1 to 65,534 are set; -1, 0 or anything larger logs a warning, and the
        // scan starts without a request code.
        if (requestCode > 0 && requestCode < 0xFFFF){
            //16bit request code
            qrCodeScanner.setRequestCode(requestCode);
        }else {
            ConfigStore.warn(TextCodec.decode(""));
        }

        // The launcher is cleared after one launch, so later scans fall back to startScan unless
        // setLauncher is called again.
        if (launcher != null){
            launcher.launch(qrCodeScanner.createIntent());
            launcher = null;
        }else{
            qrCodeScanner.startScan();
        }
    }

    public static WifiQrScanner getInstance(){
        if (instance == null){
            instance = new WifiQrScanner();
        }
        return instance;
    }
    public void scanWithRequestCode(int requestCode){
        scanWithRequestCodeAndExtras(requestCode, null);
    }
    public void scan() {
        scanWithRequestCodeAndExtras(NO_REQUEST_CODE, null);
    }

    public WifiQrScanner setLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
        return this;
    }

    public void scanWithExtras(Map<String, Object> extras) {
        scanWithRequestCodeAndExtras(NO_REQUEST_CODE, extras);
    }

    public void scanWithRequestCodeAndExtras(int requestCode, Map<String, Object> extras){
        this.requestCode = requestCode;
        this.extras = extras;
        requestPermissions();
    }

    public void onScanResult(int resultCode, @Nullable Intent data){
        ScanResult qrResult = ScanIntentBuilder.parseResult(resultCode, data);
        // A null content covers a cancelled or empty scan; it is only logged.
        if (qrResult.getContents() == null) {
            EventLogger.log(this, TextCodec.decode(""));
        } else {
            String resultContent = qrResult.getContents();
            EventLogger.log(this, TextCodec.decode("") + resultContent);

            // All three keys must appear somewhere in the text; otherwise this logs and no dialog
            // opens.
            if (!resultContent.contains(TYPE_KEY) || !resultContent.contains(SSID_KEY) || !resultContent.contains(PASSWORD_KEY)){
                LogUtil.log(AppHelper.getAppContext(), TextCodec.decode(""));
                return;
            }

            WifiConfig wifiConfig = new WifiConfig();
            // Splits on the decoded separator. The SSID key is checked first, and the value is the
            // segment with its first key-length characters dropped, so the key is expected at the
            // start of the segment.
            String[] ss = resultContent.split(separator);
            for (String s : ss) {
                if (s.contains(SSID_KEY)){
                    wifiConfig.ssid = s.substring(SSID_KEY.length());
                }else if (s.contains(PASSWORD_KEY)){
                    wifiConfig.password = s.substring(PASSWORD_KEY.length());
                }
            }


            // The dialog opens on the top activity with the parsed SSID and password.
            ConnectWiFiDialog wiFiDialog = new ConnectWiFiDialog(ActivityUtils.getTopActivity(), wifiConfig.bssid, wifiConfig.ssid, wifiConfig.password, -1);
            wiFiDialog.show();
        }
    }

}
