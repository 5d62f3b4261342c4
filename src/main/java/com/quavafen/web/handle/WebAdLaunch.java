/*
 * Routes launch requests from web pages to JumpHandler classes found by scanning the app's classes
 * under a decoded package prefix. loadHandlers fills a static list that every instance shares.
 * doLaunchSelf parses the JSON params into a LaunchRequest and offers it to each handler in scan
 * order until one accepts. loadHandlers must run before doLaunchSelf, or no handler can match.
 */
package com.quavafen.web.handle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.app.TextCodec;
import com.obraren.tool.utils.ClassScanner;
import com.obraren.tool.web.BaseModuleProtocolHandle;
import com.obraren.toolutil.log.EventLogger;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;

public class WebAdLaunch extends BaseModuleProtocolHandle {

    private static final String PACKAGE_PREFIX = TextCodec.decodeLabel("");

    /**
     * Static and unsynchronized; each loadHandlers call clears this list and rebuilds it.
     */
    private static final List<JumpHandler> handlers = new ArrayList<>();

    public static void loadHandlers() {
        if (handlers.size() > 0) {
            handlers.clear();
        }
        try {
            for (String clazz : ClassScanner.getClassNames(AppHelper.getAppContext(), PACKAGE_PREFIX)) {
                Class<?> mClass = Class.forName(clazz);
                if (mClass.isInterface()) {
                    continue;
                }
                if (mClass.getInterfaces().length == 0) {
                    continue;
                }
                int modifier = mClass.getModifiers();
                // The modifiers must match exactly, so only public classes, optionally final
                // and/or static, qualify. A public abstract class has the abstract bit set, so it
                // matches none of these and is skipped.
                if (modifier == Modifier.PUBLIC || modifier == (Modifier.PUBLIC | Modifier.FINAL) ||
                        modifier == (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) || modifier == (Modifier.PUBLIC | Modifier.STATIC)) {
                    // Only the first declared interface is checked; a class that lists JumpHandler
                    // second is not loaded.
                    if (mClass.getInterfaces()[0].equals(JumpHandler.class)) {
                        EventLogger.log(WebAdLaunch.class.getCanonicalName(), clazz);
                        // This needs a public no-argument constructor. The catch sits outside the
                        // loop, so any failure ends the whole scan, and only the handlers added
                        // before it remain.
                        JumpHandler hand = (JumpHandler) Class.forName(clazz).getConstructor().newInstance();
                        handlers.add(hand);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | InterruptedException | IOException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean doLaunchSelf(Context context, String params) {
        EventLogger.log(this, TextCodec.decodeLabel("") + params);
        LaunchRequest request = JSON.parseObject(params, LaunchRequest.class);
        // A request with an empty or missing action is rejected before any handler sees it.
        if (TextUtils.isEmpty(request.action)) {
            return false;
        }
        // The first handler that returns true wins, so the order in which the scanner returns
        // class names decides priority.
        for (JumpHandler handler : handlers) {
            if (handler.jumpPage(context, request)) {
                return true;
            }
        }
        return false;
    }


}
