package com.obraren.tool.web;

import android.content.Context;

import unnamed.AbstractLaunchHandler;

/**
 * A module's link in the launch-protocol chain: it handles what its doLaunchSelf accepts.
 */
public abstract class BaseModuleProtocolHandle extends AbstractLaunchHandler {

    public abstract boolean doLaunchSelf(Context context, String params);

    @Override
    public boolean handleLaunch(Context context, String path) {
        return doLaunchSelf(context, path);
    }
}
