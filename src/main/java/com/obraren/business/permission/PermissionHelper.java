/*
 * Checks and requests runtime permissions, and stores per-permission denial times and a
 * dialog-denied flag in PreferenceHelper. A request first goes through PermissionDialogManager's
 * rationale dialog. If the user declines there, every asked permission is reported as denied. If
 * the user confirms or proceeds, execute builds a request on the current top activity and maps its
 * result onto PermissionCallback. The denied-time keys are the shared prefix plus the permission
 * string. saveDeniedTime writes them, and isDeniedWithin and isDeniedForever read them.
 */
package com.obraren.business.permission;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.permissionx.guolindev.PermissionX;
import com.obraren.tool.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: asks for them through the rationale dialog and PermissionRequest, and keeps when
 * each was denied, so that a denied permission is not asked again within an interval.
 */
public class PermissionHelper {

    /**
     * The prefix is followed by the full permission string. The stored value is the denial time in
     * epoch millis; the default of 0 means no denial was recorded.
     */
    private static final String DENIED_TIME_KEY = "permission_denied_time_";
    private static final String DIALOG_DENIED_KEY = "permission_dialog_denied";
    private static final List<String> LOCATION_PERMISSIONS = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    /**
     * Groups permissions as a list for the denial-interval checks in isTipsDeniedWithin.
     */
    public enum PermissionTips {
        LOCATION(LOCATION_PERMISSIONS);

        final List<String> permissions;

        PermissionTips(List<String> permissions) {
            this.permissions = permissions;
        }
    }

    /**
     * Holds the same two location permissions as an array, in the varargs form that request passes
     * on.
     */
    public enum PermissionType {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        final String[] permissions;

        PermissionType(String... permissions) {
            this.permissions = permissions;
        }
    }

    public static final class PermissionGroup {
        public static final String[] QR_SCAN = {Manifest.permission.CAMERA};
    }

    public interface PermissionCallback {
        void onGranted(@NonNull List<String> perGrantedList);

        void onAllGranted();

        void onPartDenied(@NonNull List<String> perDeniedList);

        void onDenied(@NonNull List<String> allDeniedList, @NonNull List<String> noPromptList);

        void onInInterval(long costTimes, List<String> grantedList);
    }

    public interface PermissionDialogCallback {
        void onDenied(@NonNull List<String> permissions, @NonNull List<String> rationalePermissions);

        void onGranted(@NonNull List<String> permissions);

        void onDeniedForDays(long deniedTime, List<String> deniedPermissions);

        void onNeedRationale(@NonNull List<String> permissions);

        void onDismissed();

        void onRequestStarted();
    }

    /**
     * Whether a location permission is granted.
     */
    public static boolean hasPermission() {
        // Either fine or coarse location is enough, and each is checked against the application
        // context.
        for (String permission : LOCATION_PERMISSIONS) {
            if (PermissionX.isGranted(Utils.getApp(), permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDialogDenied() {
        return PreferenceHelper.getBoolean(DIALOG_DENIED_KEY, false);
    }

    public static void recordDialogDenied() {
        PreferenceHelper.putBoolean(DIALOG_DENIED_KEY, true);
    }

    public static boolean isTipsDeniedWithin(PermissionTips tips, long intervalMillis) {
        // True as soon as any permission in the group was denied within the interval.
        for (String permission : tips.permissions) {
            if (isDeniedWithin(permission, intervalMillis)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDeniedWithin(String permission, long intervalMillis) {
        // Example: denied at 1,000,000 with an interval of 60,000 gives true at 1,030,000 and
        // false at 1,060,000. A stored 0 always gives false, and so does an interval of 0 or less.
        long deniedTime = PreferenceHelper.getLong(DENIED_TIME_KEY + permission, 0L);
        return deniedTime > 0 && System.currentTimeMillis() - deniedTime < intervalMillis;
    }

    public static void saveDeniedTime(List<String> permissions) {
        for (String permission : permissions) {
            // Each listed permission gets a fresh current time, which overwrites any older one.
            PreferenceHelper.putLong(DENIED_TIME_KEY + permission, System.currentTimeMillis());
        }
    }

    public static void handleDenied(List<String> permissions) {
        saveDeniedTime(permissions);
    }

    public static boolean containsTrackedPermission(List<String> permissions) {
        for (String permission : permissions) {
            if (LOCATION_PERMISSIONS.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Denied before, and the system no longer shows its own request for it.
     */
    public static boolean isDeniedForever(Activity activity, String permission) {
        // A permission with no recorded denial returns false, whatever the system's rationale
        // state.
        return PreferenceHelper.getLong(DENIED_TIME_KEY + permission, 0L) > 0
                && !activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean needsLocationGuide(List<String> permissions) {
        // Only the two location permissions call for the location guide.
        return containsTrackedPermission(permissions);
    }

    public static boolean needsActivityGuide(List<String> permissions) {
        return permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    public static boolean needsCameraGuide(List<String> permissions) {
        return permissions.contains(Manifest.permission.CAMERA);
    }

    public static void request(PermissionCallback callback, PermissionType type) {
        // The type's permissions are passed with an interval of 0.
        requestWithInterval(callback, 0L, type.permissions);
    }

    /**
     * Shows the rationale dialog, then asks for the permissions on the top activity; a permission
     * denied less than intervalMillis ago is not asked again.
     */
    public static void requestWithInterval(PermissionCallback callback, long intervalMillis, String... permissions) {
        PermissionDialogManager.getInstance().showRationaleDialog(new PermissionDialogManager.PermissionDialogListener() {
            @Override
            public void onDenied() {
                if (callback != null) {
                    // Declining the rationale reports every asked permission as denied, with an
                    // empty list in the second argument. Arrays.asList returns a fixed-size view
                    // of the array.
                    List<String> denied = Arrays.asList(permissions);
                    callback.onDenied(denied, new ArrayList<>());
                }
            }

            @Override
            public void onConfirm() {
                execute(callback, intervalMillis, permissions);
            }

            @Override
            public void onProceed() {
                // Proceeding takes the same path as confirming.
                execute(callback, intervalMillis, permissions);
            }
        }, intervalMillis, permissions);
    }

    private static void execute(PermissionCallback callback, long intervalMillis, String... permissions) {
        // Uses whichever activity is on top at call time. A non-FragmentActivity, or no activity
        // at all, is passed as null.
        Activity activity = ActivityUtils.getTopActivity();
        PermissionDialogManager.getInstance().newRequest(permissions)
                .setIntervalMillis(intervalMillis)
                .setCallback(new PermissionResultCallback() {
                    @Override
                    public void onSkipped(List<String> skipped) {
                        if (callback != null) {
                            // The interval is passed in the costTimes parameter, together with the
                            // permissions that were skipped.
                            callback.onInInterval(intervalMillis, skipped);
                        }
                    }

                    @Override
                    public void onResult(boolean allGranted, List<String> granted, List<String> denied, List<String> rationale) {
                        // The bookkeeping runs before the null-callback check, so it happens even
                        // when no callback was given.
                        PermissionDialogManager.getInstance().handleResult(granted, denied, rationale);
                        if (callback == null) {
                            return;
                        }
                        // Exactly one outcome is reported. If some but not all were granted,
                        // onGranted comes before onPartDenied. If none were granted, the denied
                        // list goes out with those needing a rationale.
                        if (allGranted) {
                            callback.onAllGranted();
                        } else if (!granted.isEmpty()) {
                            callback.onGranted(granted);
                            callback.onPartDenied(denied);
                        } else {
                            callback.onDenied(denied, rationale);
                        }
                    }

                    @Override
                    public void onRequestPermissions(List<String> requested) {
                    }

                    @Override
                    public void onAlreadyGranted(List<String> granted) {
                        if (callback == null) {
                            return;
                        }
                        // Matching the count of asked permissions means all of them were already
                        // granted. Example: asking for fine and coarse location with only coarse
                        // granted calls onGranted with [coarse].
                        if (granted.size() == permissions.length) {
                            callback.onAllGranted();
                        } else {
                            callback.onGranted(granted);
                        }
                    }
                })
                .execute(activity instanceof FragmentActivity ? (FragmentActivity) activity : null);
    }
}
