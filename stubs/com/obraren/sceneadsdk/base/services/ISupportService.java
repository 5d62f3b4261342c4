/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the support service (reward, sign-in and
 * general dialogs of the SDK). No module of this host registers it, so ServiceManager answers it empty.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public interface ISupportService {

    void openJddDialog(Context context, int coin, long awardTime, SceneAdPath path);

    void showSignInDialog(String extra, SceneAdPath path);

    void showZjtxNewUserDialog(String config);

    void LaunchGeneralDialog(Context context, int dialogCode, String dialogText, SceneAdPath path);

    void openSignFuliActivity(Context context, Intent intent);
}
