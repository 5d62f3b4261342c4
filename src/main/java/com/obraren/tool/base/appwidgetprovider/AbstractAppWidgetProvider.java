/*
 * Gives widget providers one helper that wraps an Activity-launching Intent in a PendingIntent,
 * adding the immutable flag to whatever flags the caller passed.
 */
package com.obraren.tool.base.appwidgetprovider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 桌面小组件的基类
 */
public abstract class AbstractAppWidgetProvider extends AppWidgetProvider {

    /**
     * 打开页面的 PendingIntent；Android 12 起必须声明可变性，这里补上 FLAG_IMMUTABLE
     */
    public static PendingIntent createPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        // FLAG_IMMUTABLE exists only from API 23, so older devices get the caller's flags
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
