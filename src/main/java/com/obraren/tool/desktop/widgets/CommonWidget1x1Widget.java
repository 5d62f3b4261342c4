/*
 * App widget provider for a 1x1 home screen widget that shows an icon and opens the configured
 * launch activity when tapped. onEnabled and onDisabled record tracking events, and onEnabled also
 * sets a boolean preference to true. onUpdate builds the widget's RemoteViews, attaches the tap
 * intent and pushes the result to every instance of this provider.
 */
package com.obraren.tool.desktop.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.obraren.app.TextCodec;
import com.obraren.tool.base.appwidgetprovider.AbstractAppWidgetProvider;
import com.obraren.tool.desktop.R;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.statistics.StatisticsTracker;
import com.obraren.tool.utils.PreferenceHelper;

public class CommonWidget1x1Widget extends AbstractAppWidgetProvider {

    private static final int REQUEST_CODE = 1001;
    /**
     * Kept across onUpdate calls on this provider object and created on first use, so later
     * updates reuse the same RemoteViews.
     */
    private RemoteViews remoteViews;

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        StatisticsTracker.trackCrashEvent(TextCodec.decodeLabel(""), "");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        StatisticsTracker.trackCrashEvent(TextCodec.decodeLabel(""), "");
        PreferenceHelper.putBoolean(TextCodec.decodeLabel(""), true);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Falls back to the manager for the application context when the framework passes none.
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_common_1x1);
        }

        remoteViews.setImageViewResource(R.id.widget_iv_icon, R.drawable.app_shortcut_icon);
        // The target class comes from the config provider, so a tap opens whatever launch activity
        // that provider reports.
        Intent intent = new Intent(context, ProviderRouter.getInstance().getConfigProvider().getLaunchActivityClass());

        PendingIntent pendingIntent = AbstractAppWidgetProvider.createPendingIntent(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, pendingIntent);
        // Updates by component name rather than by appWidgetIds, so every placed instance of this
        // widget receives the same views.
        appWidgetManager.updateAppWidget(new ComponentName(context, CommonWidget1x1Widget.class), remoteViews);
    }
}
