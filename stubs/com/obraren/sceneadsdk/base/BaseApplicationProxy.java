/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the SDK's hold on the application.
 * Only the members the project calls.
 */
package com.obraren.sceneadsdk.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class BaseApplicationProxy {

    public static Context getContext() {
        return Utils.getApp();
    }
}
