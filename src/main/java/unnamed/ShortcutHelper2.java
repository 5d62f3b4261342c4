/*
 * Puts app shortcuts on the launcher. createShortcut builds an intent to an activity with a
 * decoded boolean extra and action. pinShortcut then asks the launcher, through
 * ShortcutManagerCompat, to pin it, passing a PendingIntent to ShortcutReceiver so the app hears
 * when the user confirms. pinShortcut records a tracking event on both the supported and the
 * unsupported path. sendShortcutBroadcast builds a broadcast by hand instead, carrying the
 * shortcut id and an intent aimed at a named class in this package.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.tool.desktop.receiver.ShortcutReceiver;
import com.obraren.tool.statistics.StatisticsTracker;

/**
 * 快捷方式助手
 */
public class ShortcutHelper2 {

    /**
     * 创建桌面快捷方式(需要传递你自己的快捷方式icon进去)
     *
     * @param context             执行环境上下文
     * @param targetActivity      要跳转的Activity
     * @param id                  快捷方式id 随便定义一个唯一值就行了
     * @param shortcutDrawableRes 快捷方式icon
     * @param shortLabel          shortcut的名字
     */
    public static void createShortcut(Context context, @NonNull Class<?> targetActivity, String id, int shortcutDrawableRes, String shortLabel) {
        Intent shortcutIntent = new Intent(context, targetActivity);
        // The extra and the custom action travel inside the shortcut intent and are delivered with
        // it when the target activity is launched from the shortcut.
        shortcutIntent.putExtra(TextCodec.decodeLabel(""), true);
        // 设置一个自己定义的action
        shortcutIntent.setAction(TextCodec.decodeLabel(""));

        pinShortcut(context, shortcutIntent, id, shortcutDrawableRes, shortLabel);
    }

    /**
     * 锁定快捷方式
     *
     * @param context             执行环境上下文
     * @param targetIntent        跳转的intent
     * @param id                  shortcut的id
     * @param shortcutDrawableRes shortcut的图标的资源id
     * @param shortLabel          shortcut的名字
     */
    public static void pinShortcut(Context context, Intent targetIntent, String id, int shortcutDrawableRes, String shortLabel) {
        // 判断当前launcher是否支持快捷方式
        final boolean requestPinShortcutSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
        // When the launcher can't pin shortcuts, nothing is requested; only the tracking event in
        // the else branch is recorded.
        if (requestPinShortcutSupported) {
            // 埋点统计
            StatisticsTracker.trackCrashEvent(TextCodec.decodeLabel(""), "");

            // The id identifies the shortcut to the launcher, so a second call with the same id
            // refers to the same shortcut rather than adding another.
            ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, id)
                    .setIcon(IconCompat.createWithResource(context, shortcutDrawableRes)) // 设置快捷方式图标
                    .setShortLabel(shortLabel)   // 设置桌面快捷方式标题
                    .setIntent(targetIntent)
                    .build();

            //当添加快捷方式的确认弹框弹出来时 这个receiver用来接收成功之后的回调
            Intent broadcastIntent = new Intent(context, ShortcutReceiver.class);
            // 获取PendingIntent 用来接收用户创建快捷方式的动作
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent
            // for ShortcutReceiver, refreshing its extras rather than creating a new one. The
            // tracking helper calls on either side receive the same arguments.
            PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(shortcutCallbackIntent, context, 0, broadcastIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // 这时候会弹出一个添加桌面快捷方式的窗口询问用户是否添加
            ShortcutManagerCompat.requestPinShortcut(context, info, shortcutCallbackIntent.getIntentSender());
        } else {
            StatisticsTracker.trackCrashEvent(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        }
    }

    /**
     * 手动发送创建ShortCut的广播
     *
     * @param context       Application Context
     * @param shortcutId    shortcut的id
     * @param callbackClass 回调clazz
     */
    public static void sendShortcutBroadcast(Context context, String shortcutId, String callbackClass) {
        // 要跳转的intent
        Intent intentShortcut = new Intent(TextCodec.decodeLabel(""));
        // callbackClass is resolved as a class name inside this app's own package.
        intentShortcut.setComponent(new ComponentName(context.getPackageName(), callbackClass));

        // 创建一个广播
        Intent broadcastShortcut = new Intent(TextCodec.decodeLabel(""));
        // The id, the inner intent and a boolean flag go in under decoded extra keys, which the
        // receiving side must read with the same keys.
        broadcastShortcut.putExtra(TextCodec.decodeLabel(""), shortcutId);
        broadcastShortcut.putExtra(TextCodec.decodeLabel(""), intentShortcut);
        broadcastShortcut.putExtra(TextCodec.decodeLabel(""), true);
        // 发送广播
        context.sendBroadcast(broadcastShortcut);
    }

    private void handleWidgetConfigure(Intent data, AppWidgetHost appWidgetHost, AppWidgetManager appWidgetManager)
    {
        // A missing id extra defaults to -1.
        int appWidgetId= data.getIntExtra(TextCodec.decodeLabel(""), -1);

        String toFinisType = data.getStringExtra(TextCodec.decodeLabel(""));
        // When the type extra matches the decoded label, the widget id is released from the host
        // and nothing else happens.
        if (TextCodec.decodeLabel("").equals(toFinisType)) {
            appWidgetHost.deleteAppWidgetId(appWidgetId);
            return;
        }

        // Only a widget whose provider declares a configure activity gets an intent aimed at that
        // activity, carrying the widget id.
        AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
        if (appWidgetInfo.configure != null)
        {
            Intent intent = new Intent(TextCodec.decodeLabel(""));
            intent.setComponent(appWidgetInfo.configure);
            intent.putExtra(TextCodec.decodeLabel(""), appWidgetId);
        }
    }
}
