/*
 * Opens the system notification settings for the app and reports whether its notifications are
 * enabled. openNotificationSettings chooses the intent action and extras by device model first and
 * SDK level second, with every action, extra key and URI scheme supplied by TextCodec.decodeLabel.
 * areNotificationsEnabled2 asks NotificationManagerCompat on API 24 and up. On API 19 to 23 it
 * queries AppOpsManager through reflection, and below API 19 it returns true.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.obraren.app.TextCodec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Name of the AppOpsManager method invoked reflectively with two ints and a String.
     */
    private static final String MODE_QUERY_METHOD = TextCodec.decodeLabel("");
    /**
     * Name of the static int field whose value is passed as the op code.
     */
    private static final String OP_CODE_FIELD = TextCodec.decodeLabel("");


    /**
     * 打开通知设置界面
     * @param context 上下文
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Needed because context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A model match takes precedence over every SDK check below.
        if (isSpecificDeviceModel()) {
            intent.setAction(TextCodec.decodeLabel(""));
            intent.setData(Uri.fromParts(TextCodec.decodeLabel(""), context.getPackageName(), null));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(TextCodec.decodeLabel(""));
                intent.putExtra(TextCodec.decodeLabel(""), context.getPackageName());
                intent.putExtra(TextCodec.decodeLabel(""), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(TextCodec.decodeLabel(""));
                intent.putExtra(TextCodec.decodeLabel(""), context.getPackageName());
                intent.putExtra(TextCodec.decodeLabel(""), context.getApplicationInfo().uid);
            } else {
                intent.setAction(TextCodec.decodeLabel(""));
                intent.setData(Uri.fromParts(TextCodec.decodeLabel(""), context.getPackageName(), null));
            }
        }
        context.startActivity(intent);
    }


    /**
     * 是否打开通知
     * @param context 上下文
     * @return true 打开通知
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(TextCodec.decodeLabel(""));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                //NOTE 这里用反射获取
                try {
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method modeMethod = appOpsClass.getMethod(MODE_QUERY_METHOD, Integer.TYPE, Integer.TYPE, String.class);
                    Field opCodeField = appOpsClass.getDeclaredField(OP_CODE_FIELD);
                    // The field is static, so the object passed to get is ignored.
                    int value = (Integer) opCodeField.get(Integer.class);
                    // Any mode other than MODE_ALLOWED, such as ignored or errored, yields false.
                    return ((Integer) modeMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }


    public static boolean isSpecificDeviceModel() {
        // Needs an exact, case-sensitive match against Build.MODEL.
        return TextCodec.decodeLabel("").equals(Build.MODEL);
    }

}
