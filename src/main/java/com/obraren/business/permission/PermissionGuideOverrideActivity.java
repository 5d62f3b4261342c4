/*
 * Carries out a PermissionRequest. It sorts the requested permissions into undeclared, already
 * granted, recently denied, isDeniedForever and requestable groups, and reports the early groups
 * through PermissionResultCallback. Only the requestable group is asked of the system, through
 * PermissionX. The final onResult joins PermissionX's answer with the permissions that were not
 * asked. When the request has a guide message and the asked permissions need a location, activity
 * or camera guide, a guide screen is started shortly after the request.
 */
package com.obraren.business.permission;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.permissionx.guolindev.PermissionX;
import com.obraren.app.TextCodec;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.ThreadUtils2;

public class PermissionGuideOverrideActivity extends PermissionGuideActivity {
    // 消息内容key
    private static final String EXTRA_MESSAGE = TextCodec.decodeLabel("");

    public static void handlePermissionRequest(final FragmentActivity activity, final PermissionRequest request) {
        // A finishing or destroyed activity gets no callback at all.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final List<String> validPermissions = new ArrayList<>();
        final List<String> granted = new ArrayList<>();
        final List<String> applyPermissions = new ArrayList<>();
        final List<String> neverPermissions = new ArrayList<>();
        final List<String> legacyPermissions = new ArrayList<>();
        final List<String> skipped = new ArrayList<>();
        final List<String> rationalePermissions = new ArrayList<>();
        final PermissionResultCallback callback = request.callback;
        final long intervalMillis = request.intervalMillis;
        // Permissions declared in the app manifest, as listed by utilcode's PermissionUtils.
        List<String> declaredPermissions = PermissionUtils.getPermissions();
        // A zero or negative interval turns off the recent-denial check, so such permissions fall
        // through to the forever-denied or request branches.
        boolean useRecheck = intervalMillis > 0;
        String[] permissionList = request.permissions;
        for (int i = 0, size = permissionList.length; i < size; i++) {
            String permission = permissionList[i];
            boolean declare = declaredPermissions.contains(permission);
            if (declare) {
                validPermissions.add(permission);
            }
            // Undeclared permissions are never requested; they end up in the denied list passed to
            // onResult.
            if (!declare) {
                skipped.add(permission);
                Log.e(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + permission + TextCodec.decodeLabel(""));
            }
        }
        // 6.0以下系统
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 permissions are granted at install, so each declared one is reported as
            // granted; allGranted is true only when none was undeclared.
            legacyPermissions.addAll(validPermissions);
            if (callback != null) {
                callback.onResult(skipped.size() == 0, legacyPermissions, skipped, rationalePermissions);
            }
            return;
        }
        // Each permission lands in exactly one group, tested in this order; for example, a granted
        // permission is never checked for a past denial.
        for (String permission : validPermissions) {
            if (PermissionX.isGranted(AppHelper.getAppContext(), permission)) {
                granted.add(permission);
            } else if (useRecheck && PermissionHelper.isDeniedWithin(permission, intervalMillis)) {
                // 已经拒绝过
                neverPermissions.add(permission);
            } else if (PermissionHelper.isDeniedForever(activity, permission)) {
                rationalePermissions.add(permission);
            } else {
                applyPermissions.add(permission);
            }
        }
        // applyAll gathers everything that will not be asked: undeclared, recently denied and
        // isDeniedForever permissions.
        final List<String> applyAll = new ArrayList<>();
        applyAll.addAll(skipped);
        applyAll.addAll(neverPermissions);
        applyAll.addAll(rationalePermissions);
        // Stays empty, so early onResult calls list no granted permissions; those already granted
        // went to onAlreadyGranted.
        List<String> grantedList = new ArrayList<>();

        // 已经授权的权限
        if (granted.size() > 0) {
            if (callback != null) {
                callback.onAlreadyGranted(granted);
            }
            // With nothing left to ask the method ends here. onResult is sent only if some
            // permission was also left out: granted=[A] alone yields just onAlreadyGranted.
            if (applyPermissions.size() == 0) {
                if (callback != null && applyAll.size() > 0) {
                    callback.onResult(false, grantedList, applyAll, rationalePermissions);
                }
                return;
            }
        }

        // 拒绝过
        if (neverPermissions.size() > 0) {
            if (callback != null) {
                callback.onSkipped(neverPermissions);
            }
            // Unlike the granted branch, onResult is always sent here, since applyAll holds the
            // recent denials.
            if (applyPermissions.size() == 0) {
                if (callback != null) {
                    callback.onResult(false, grantedList, applyAll, rationalePermissions);
                }
                return;
            }
        }

        // 否认过或未声明
        if (applyAll.size() > 0 && applyPermissions.size() == 0) {
            // Reached only when undeclared or isDeniedForever permissions remain and nothing can
            // be requested.
            if (callback != null) {
                callback.onResult(false, grantedList, applyAll, rationalePermissions);
            }
            return;
        }

        if (callback != null && applyPermissions.size() > 0) {
            callback.onRequestPermissions(applyPermissions);
        }

        // Only the requestable group goes to the system prompt; the answer arrives later in the
        // lambda.
        PermissionX.init(activity)
                .permissions(applyPermissions)
                .request((allGranted, grantedApply, deniedApply) -> {
                    // 不再询问
                    if (callback != null) {
                        List<String> noRationales = new ArrayList<>();
                        // 大于等于23
                        if (Build.VERSION.SDK_INT >= 23) {
                            for (String s : deniedApply) {
                                // Denied permissions for which the system shows no rationale any
                                // more become the rationale list of onResult.
                                if (!activity.shouldShowRequestPermissionRationale(s)) {
                                    noRationales.add(s);
                                }
                            }
                        }
                        // Unasked permissions are added to denied, and allGranted needs none left
                        // out. Example: A is asked and granted, B is in applyAll, giving
                        // onResult(false, [A], [B, ...deniedApply], ...).
                        List<String> denied = new ArrayList<>(deniedApply);
                        denied.addAll(applyAll);
                        callback.onResult(allGranted && applyAll.isEmpty(), grantedApply, denied, noRationales);
                    }
                });

        final String guideMessage = request.guideMessage;
        ConfigStore.debug(TextCodec.decodeLabel("") + guideMessage);
        // Without a guide message the system prompt runs alone.
        if (TextUtils.isEmpty(guideMessage)) {
            return;
        }

        // 定制引导文案场景
        if (PermissionHelper.needsLocationGuide(applyPermissions)
                || PermissionHelper.needsActivityGuide(applyPermissions)
                || PermissionHelper.needsCameraGuide(applyPermissions)) {
            // Runs 200 ms later on the main thread, after the PermissionX request call has been
            // made; it starts the base PermissionGuideActivity with the message as an extra.
            ThreadUtils2.postToMainDelayed(() -> {
                Intent intent = new Intent(activity, PermissionGuideActivity.class);
                intent.putExtra(EXTRA_MESSAGE, guideMessage);
                activity.startActivity(intent);
            }, 200L);
        }
    }

}
