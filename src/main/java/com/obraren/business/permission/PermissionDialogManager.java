/*
 * Decides whether a rationale dialog is shown before permissions are asked for, and shows it over
 * the top activity. showRationaleDialog reports to its listener: onProceed when configuration is
 * not ready or the dialog was declined before, and onDenied when the location tips or any given
 * permission was denied within intervalMillis. Otherwise the dialog's buttons choose between
 * onConfirm and onDenied. handleResult logs whether a tracked permission was granted and passes
 * the denied or rationale lists to PermissionHelper.saveDeniedTime. A single lazily created
 * instance holds the current dialog.
 */
package com.obraren.business.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.TextCodec;

import java.util.List;

import unnamed.AppHelper;
import unnamed.FlowLogger;
import unnamed.LogUtil;

public class PermissionDialogManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PermissionDialogManager instance;
    /**
     * Last dialog built. It is kept so that a second call while it is still showing returns
     * instead of stacking another dialog.
     */
    private AlertDialog dialog;

    public static PermissionDialogManager getInstance() {
        if (instance == null) {
            instance = new PermissionDialogManager();
        }
        return instance;
    }

    public void showRationaleDialog(PermissionDialogListener listener,
                                    long intervalMillis, String... permissions) {
        // 已取消，或配置未接入
        if (!AppHelper.isConfigReady() || PermissionHelper.isDialogDenied()) {
            // No dialog and no denial: the caller goes straight on to requesting.
            listener.onProceed();
            return;
        }

        final PermissionHelper.PermissionTips tips = PermissionHelper.PermissionTips.LOCATION;
        // 已经拒绝过定位权限
        if (PermissionHelper.isTipsDeniedWithin(tips, intervalMillis)) {
            listener.onDenied();
            LogUtil.log(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
            return;
        }

        // The first permission denied within the interval ends the method, so later permissions
        // are not checked.
        for (String permission : permissions) {
            // 已经拒绝过
            if (PermissionHelper.isDeniedWithin(permission, intervalMillis)) {
                listener.onDenied();
                LogUtil.log(AppHelper.getAppContext(), TextCodec.decodeLabel(""));
                return;
            }
        }

        Activity activity = ActivityUtils.getTopActivity();
        // While a dialog is already showing, this call gives the listener no callback.
        if (null != dialog && dialog.isShowing()) {
            return;
        }

        // The dialog can't be cancelled, so it closes only through one of the two buttons, and
        // each button tells the listener before dismissing.
        dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(TextCodec.decodeLabel(""))
                .setPositiveButton(TextCodec.decodeLabel(""),
                        (dialog1, which) -> {
                            listener.onConfirm();
                            dialog1.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                        })
                .setNegativeButton(TextCodec.decodeLabel(""),
                        (dialog12, which) -> {
                            // The refusal is recorded through PermissionHelper before the listener
                            // is told.
                            PermissionHelper.recordDialogDenied();
                            listener.onDenied();
                            dialog12.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
                        })
                .create();
        dialog.show();
    }

    public PermissionRequest newRequest(String... permissions) {
        return new PermissionRequest()
                .setPermissions(permissions);
    }

    /**
     * A grant of any tracked permission wins, and no denial times are saved then. Example:
     * granted=[tracked], denied=[other] logs true and saves nothing.
     */
    public void handleResult(@NonNull final List<String> granted,
                             @NonNull final List<String> denied,
                             @NonNull final List<String> rationale) {
        if (PermissionHelper.containsTrackedPermission(granted)) {
            FlowLogger.logEvent(TextCodec.decodeLabel(""), true);
        } else if (PermissionHelper.containsTrackedPermission(denied)
                || PermissionHelper.containsTrackedPermission(rationale)) {
            // Both lists are saved in this branch.
            if (denied.size() > 0) {
                PermissionHelper.saveDeniedTime(denied);
            }
            if (rationale.size() > 0) {
                PermissionHelper.saveDeniedTime(rationale);
            }
            FlowLogger.logEvent(TextCodec.decodeLabel(""), false);
        } else {
            // Outside the tracked case only one list is saved: denied if it is non-empty,
            // otherwise rationale.
            if (denied.size() > 0) {
                PermissionHelper.saveDeniedTime(denied);
            } else if (rationale.size() > 0) {
                PermissionHelper.saveDeniedTime(rationale);
            }
        }
    }


    /**
     * Gets the outcome of showRationaleDialog; each path through it calls at most one of these
     * methods.
     */
    public interface PermissionDialogListener {

        // 已经拒绝过,或者确认拒绝
        void onDenied();

        // 点击确认/直接申请
        void onConfirm();

        // 不展示弹窗直接继续
        void onProceed();
    }
}
