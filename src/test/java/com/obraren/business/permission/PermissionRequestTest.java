/*
 * Tests the permission flow of PermissionDialogManager and PermissionHelper on a FragmentActivity,
 * with grants and denials set on Robolectric's shadow application. Recorder keeps what each
 * callback received, so the tests can tell which phases ran. Permissions already granted are
 * reported without a system request, missing ones are requested, and the result arrives once
 * onRequestPermissionsResult is delivered and the main looper idles. The last test covers
 * PermissionHelper's rationale dialog, whose positive button leads on to the result.
 */
package com.obraren.business.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Holds the lists passed to the callbacks. A field still null means that callback never ran,
     * which the tests assert for phases that must be skipped. onSkipped and the granted and
     * rationale lists are not recorded.
     */
    static class Recorder implements PermissionResultCallback {
        List<String> alreadyGranted;
        List<String> requested;
        /**
         * Boxed, so null can mean "no result delivered" as distinct from false.
         */
        Boolean allGranted;
        List<String> denied;

        @Override
        public void onSkipped(List<String> permissions) {
        }

        @Override
        public void onResult(boolean allGranted, List<String> granted, List<String> denied, List<String> rationale) {
            this.allGranted = allGranted;
            this.denied = denied;
        }

        @Override
        public void onRequestPermissions(List<String> permissions) {
            requested = permissions;
        }

        @Override
        public void onAlreadyGranted(List<String> permissions) {
            alreadyGranted = permissions;
        }
    }

    private ActivityController<FragmentActivity> controller;

    /**
     * Builds and resumes a fresh activity and keeps its controller for tearDown. Every test must
     * call this first, since tearDown dereferences controller.
     */
    private FragmentActivity start() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        controller.get().finish();
    }

    @Test
    public void grantedPermissionsAreReportedWithoutARequest() {
        // Both permissions are granted before the activity exists, so execute() reports them, in
        // request order, through onAlreadyGranted. It makes no request and calls no onResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, LOCATION);
        Recorder recorder = new Recorder();
        PermissionDialogManager.getInstance().newRequest(CAMERA, LOCATION).setCallback(recorder).execute(start());
        assertEquals(Arrays.asList(CAMERA, LOCATION), recorder.alreadyGranted);
        assertNull(recorder.requested);
        assertNull(recorder.allGranted);
    }

    @Test
    public void aDeniedPermissionIsAskedForAndReportedDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        FragmentActivity activity = start();
        Recorder recorder = new Recorder();
        PermissionDialogManager.getInstance().newRequest(CAMERA, LOCATION).setCallback(recorder).execute(activity);
        // Idling runs anything the request posted to the main looper before the callbacks are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(LOCATION), recorder.alreadyGranted);
        assertEquals(Collections.singletonList(CAMERA), recorder.requested);
        // The shadow activity records the last requestPermissions call. Its request code is needed
        // so the result delivered below matches that request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(CAMERA, request.requestedPermissions[0]);
        // Delivering PERMISSION_DENIED by hand plays the user's refusal. denied then holds only
        // CAMERA, because LOCATION was granted beforehand.
        activity.onRequestPermissionsResult(request.requestCode, new String[]{CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recorder.allGranted);
        assertEquals(Collections.singletonList(CAMERA), recorder.denied);
    }

    @Test
    public void anUndeclaredPermissionKeepsTheResultFromAllGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        FragmentActivity activity = start();
        Recorder recorder = new Recorder();
        // READ_CONTACTS is requested alongside CAMERA, but only CAMERA ends up in the requested
        // list.
        PermissionDialogManager.getInstance().newRequest(CAMERA, Manifest.permission.READ_CONTACTS)
                .setCallback(recorder).execute(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(CAMERA), recorder.requested);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // CAMERA is granted on the shadow app as well as in the result, so later permission checks
        // agree with the grant delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, new String[]{CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Even with CAMERA granted, allGranted is false and READ_CONTACTS is reported denied,
        // since it was never requested or granted.
        assertFalse(recorder.allGranted);
        assertEquals(Collections.singletonList(Manifest.permission.READ_CONTACTS), recorder.denied);
    }

    @Test
    public void rationaleDialogShowsItsMessageAndConfirmRequests() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        start();
        // A one-element array, because a local captured by the anonymous callback must be
        // effectively final, yet onAllGranted has to set it.
        boolean[] allGranted = {false};
        PermissionHelper.requestWithInterval(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List<String> perGrantedList) {
            }

            @Override
            public void onAllGranted() {
                allGranted[0] = true;
            }

            @Override
            public void onPartDenied(List<String> perDeniedList) {
            }

            @Override
            public void onDenied(List<String> allDeniedList, List<String> noPromptList) {
            }

            @Override
            public void onInInterval(long costTimes, List<String> grantedList) {
            }
        }, 0L, CAMERA);
        // CAMERA is already granted, yet a rationale AlertDialog shows first. onAllGranted fires
        // only after its positive button is clicked and the looper idles.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message text is hidden (""), so the dialog shows it empty.
        assertEquals("", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(allGranted[0]);
    }
}
