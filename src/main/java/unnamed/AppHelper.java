/*
 * Static helpers built on the application context. They check config flags, split the device ID at
 * index 4, show permission and settings dialogs that log clicks to Sensors analytics, post to the
 * event bus and query installed packages. The dialog path ends in openAppSettings, which starts
 * the settings screen from the application context, not from the caller's context.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.business.service.AppModuleService;
import com.obraren.tool.core.bus.EventBus2;
import com.obraren.tool.utils.IdUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppHelper {

    private AppHelper() {
    }

    // 配置是否复写
    public static boolean isConfigReady(){
        return AppConfig.isOverride();
    }

    public static String getIdSuffix(){
        // Drops the first four characters, which are exactly the ones getFormattedId uses, so the
        // two methods split one ID between them; an ID shorter than four characters throws
        // StringIndexOutOfBoundsException.
        return IdUtils.getId(getAppContext()).substring(4);
    }

    public static Application getAppContext() {
        return AppModuleService.get().getAppBuildConfig().getApplicationContext();
    }

    /**
     * Both buttons dismiss the dialog and, when isFinish is set, finish the Activity behind
     * context if one can be found; only the positive button then opens the app's settings page.
     */
    public static void showConfirmDialog(Context context, String content, boolean isFinish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(TextCodec.decodeLabel(""));
        builder.setMessage(content);
        builder.setNegativeButton(TextCodec.decodeLabel(""),
                (dialog, which) -> {
                    dialog.dismiss();
                    if (isFinish) {
                        Activity activity = ActivityUtils.getActivityByContext(context);
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
        );
        builder.setPositiveButton(TextCodec.decodeLabel(""),
                (dialog, which) -> {
                    dialog.dismiss();
                    if (isFinish) {
                        Activity activity = ActivityUtils.getActivityByContext(context);
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    openAppSettings();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
        );

        // Non-cancelable, so back presses or outside taps cannot close it; one of the two button
        // handlers always runs.
        builder.setCancelable(false);
        builder.show();
    }

    public static void openAppSettings() {
        Context context = AppHelper.getAppContext();
        Intent intent = new Intent(TextCodec.decodeLabel(""));
        Uri uri = Uri.parse(TextCodec.decodeLabel("") + context.getPackageName());
        intent.setData(uri);
        // Required because the application context is not an Activity and cannot start one in an
        // existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The user's choice goes back to PermissionUtils: the positive button asks it to request again
     * and the negative button gives up.
     */
    public static void showRationaleDialog(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {

        new AlertDialog.Builder(activity)
                .setTitle(TextCodec.decodeLabel(""))
                .setMessage(message)
                .setPositiveButton(TextCodec.decodeLabel(""), (dialog, which) -> {
                    shouldRequest.again(true);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton(TextCodec.decodeLabel(""), (dialog, which) -> {
                    shouldRequest.again(false);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).show();

    }

    public static void sendBusMessage(String msg) {
        EventBus2.post(TextCodec.decodeLabel(""), msg);
    }

    public static boolean canStartService() {
        // True only when both the override flag and the cached flag are false.
        return  !(AppConfig.isOverride() || AppConfig.isCached());
    }

    public static String getFormattedId() {
        return String.format(TextCodec.decodeLabel(""), IdUtils.getId(AppHelper.getAppContext()).substring(0, 4));
    }


    public static void showAlert(Context context, String message) {
        showConfirmDialog(context, message, false);
    }

    /**
     * 获取用户安装APP应用列表的名称
     */
    public static Map<String, String> getUserAppLabels(Context context){
        Map<String, String> userPkgNames = new HashMap<>();
        if(context != null){
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            for(int i=0;i<packageInfos.size();i++){
                PackageInfo info = packageInfos.get(i);
                // FLAG_SYSTEM is a single bit, so this keeps packages whose system bit is clear.
                if((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0){
                    String packageName = info.packageName;
                    CharSequence charSequence = pm.getApplicationLabel(packageInfos.get(i).applicationInfo);
                    // Skips apps whose label equals their package name string, so the map holds
                    // only apps with a distinct label; a null context leaves the map empty.
                    if(!charSequence.equals(packageName)){
                        userPkgNames.put(packageName, String.valueOf(charSequence));
                    }
                }
            }
        }
        return userPkgNames;
    }

    /**
     * Synchronized on the class, so concurrent callers run this method one at a time.
     */
    public static synchronized String getAppLabel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // If labelRes is 0 because the label is a literal rather than a resource, or if any
            // lookup fails, the exception is caught and null is returned.
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
