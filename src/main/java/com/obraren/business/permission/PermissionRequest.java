/*
 * Builds a permission request. Each setter fills a field and returns this for chaining, and
 * execute checks the fields and hands the request to
 * PermissionGuideOverrideActivity.handlePermissionRequest on the UI thread. That method reads the
 * fields directly.
 */
package com.obraren.business.permission;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.obraren.app.TextCodec;
import com.obraren.tool.utils.ConfigStore;

public class PermissionRequest {
    private static final String TAG = "";
    protected String[] permissions;
    /**
     * Zero by default, which turns off the recent-denial skip in handlePermissionRequest.
     */
    protected long intervalMillis;
    /**
     * Optional; handlePermissionRequest checks it for null before each call.
     */
    protected PermissionResultCallback callback;
    /**
     * Null or empty means no guide screen is shown.
     */
    protected String guideMessage;

    private void dispatch(FragmentActivity activity) {
        PermissionGuideOverrideActivity.handlePermissionRequest(activity, this);
    }

    public void execute(FragmentActivity activity) {
        // Missing or empty permissions, or a null activity, only log an error; the callback is
        // never called.
        if (permissions == null || permissions.length == 0) {
            ConfigStore.error(TAG, TextCodec.decodeLabel(""));
            return;
        }
        if (activity == null) {
            ConfigStore.error(TAG, TextCodec.decodeLabel(""));
            return;
        }
        ConfigStore.info(TextCodec.decodeLabel("") + Thread.currentThread().getName());
        // utilcode runs this at once when already on the main thread and posts it there otherwise,
        // since the dispatch shows permission UI.
        ThreadUtils.runOnUiThread(() -> dispatch(activity));
    }

    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    public PermissionRequest setCallback(PermissionResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequest setMessage(String message) {
        this.guideMessage = message;
        return this;
    }

}
