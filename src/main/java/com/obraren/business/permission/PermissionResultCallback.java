/*
 * Gets the stages of handlePermissionRequest. The other methods may come before onResult, and some
 * early exits send no onResult at all.
 */
package com.obraren.business.permission;

import java.util.List;

public interface PermissionResultCallback {
    // 跳过不能申请的权限
    void onSkipped(List<String> permissions);

    // 权限申请结果
    void onResult(boolean allGranted, List<String> granted, List<String> denied, List<String> rationale);

    // 开始申请权限
    void onRequestPermissions(List<String> permissions);

    // 已经申请通过的权限
    void onAlreadyGranted(List<String> permissions);
}
