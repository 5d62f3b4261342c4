// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): its permission request screen. This stand-in answers from the permissions' current state
// (granted or not; never a rationale) without showing a screen.
package com.obraren.sceneadsdk.adcore.web.appOffer.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionRequestActivity {

    private PermissionRequestActivity() {
    }

    public static void requestPermission(Context context, String[] permissions, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted, false);
    }

    public interface PermissionCallback {
        void onResult(Boolean success, Boolean isRationale);
    }
}
