/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), which no registry serves: its launch-protocol
 * dispatcher. It hands a launch to the chain of the SDK's page handlers (kept in package unnamed), then to the web
 * module's WebAdLaunch; a launch that no handler takes is logged and reported as not handled.
 */
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.quavafen.web.handle.WebAdLaunch;

import unnamed.DialogSchemeHandler;
import unnamed.JsonAdOpenHandler;
import unnamed.LaunchHandle;
import unnamed.SignFuliOpener;
import unnamed.SignInDialogHandler;
import unnamed.ZjtxDialogHandler;

public final class LaunchHandler {

    private static LaunchHandle chain;

    private LaunchHandler() {
    }

    private static synchronized LaunchHandle chain() {
        if (chain == null) {
            LaunchHandle[] handles = {new JsonAdOpenHandler(), new DialogSchemeHandler(), new SignFuliOpener(),
                    new SignInDialogHandler(), new ZjtxDialogHandler(), new WebAdLaunch()};
            for (int i = 0; i < handles.length - 1; i++) {
                handles[i].setNextLaunchHandle(handles[i + 1]);
            }
            chain = handles[0];
        }
        return chain;
    }

    public static boolean launch(Context context, String launchParams) {
        boolean handled = chain().doLaunch(context, launchParams);
        if (!handled) {
            LogUtils.logw(null, "no launch handler for " + launchParams);
        }
        return handled;
    }
}
