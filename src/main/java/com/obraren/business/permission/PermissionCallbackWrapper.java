/*
 * Decorates a PermissionDialogCallback: some callbacks also write a log entry, and every callback
 * passes its arguments unchanged to the wrapped callback when that callback is non-null. A null
 * wrapped callback is allowed; only the logging then takes place.
 */
package com.obraren.business.permission;

import androidx.annotation.NonNull;

import com.obraren.app.TextCodec;
import com.obraren.tool.utils.ConfigStore;

import java.util.List;
import java.util.Locale;

import unnamed.AppHelper;
import unnamed.DeviceReportUtils;
import unnamed.LogUtil;

public class PermissionCallbackWrapper implements PermissionHelper.PermissionDialogCallback {
    // 请求权限的回调监听
    private final PermissionHelper.PermissionDialogCallback wrapped;

    public PermissionCallbackWrapper(PermissionHelper.PermissionDialogCallback callback) {
        wrapped = callback;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, @NonNull List<String> rationalePermissions) {
        // An empty denied list skips the log, but the wrapped callback is still told.
        if (!permissions.isEmpty()) {
            LogUtil.log(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
        }
        if (wrapped != null) {
            wrapped.onDenied(permissions, rationalePermissions);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions) {
        // Logs only when the location provider is off; the grant is forwarded either way.
        if (!DeviceReportUtils.isLocationProviderEnabled()) {
            LogUtil.log(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
        }
        if (wrapped != null) {
            wrapped.onGranted(permissions);
        }
    }

    @Override
    public void onDeniedForDays(long deniedTime, List<String> deniedPermissions) {
        // The message is formatted with a fixed long constant under Locale.CHINA number
        // formatting, not with deniedTime, and it is logged before forwarding.
        ConfigStore.info(String.format(Locale.CHINA,
                TextCodec.decodeLabel(""), 172800000000L));
        LogUtil.log(AppHelper.getAppContext(), TextCodec.decodeLabel(""));

        if (wrapped != null) {
            wrapped.onDeniedForDays(deniedTime, deniedPermissions);
        }
    }

    @Override
    public void onNeedRationale(@NonNull List<String> permissions) {
        if (wrapped != null) {
            wrapped.onNeedRationale(permissions);
        }
    }

    @Override
    public void onDismissed() {
        if (wrapped != null) {
            wrapped.onDismissed();
        }
        // Unlike the other logging methods, this one logs after the wrapped callback has run.
        ConfigStore.info(TextCodec.decodeLabel(""));
    }

    @Override
    public void onRequestStarted() {
        // Same location-provider check as onGranted; the start is forwarded whether or not it
        // logs.
        if (!DeviceReportUtils.isLocationProviderEnabled()) {
            LogUtil.log(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
        }
        if (wrapped != null) {
            wrapped.onRequestStarted();
        }
    }

}
