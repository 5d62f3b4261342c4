/*
 * OsService implementation registered with the router at /tooloutside/provider/osService that
 * forwards its calls to SdkBootstrap. init does nothing; the real setup happens in initSdk, which
 * first sets logcat output from the isTest flag and then initializes the SDK with the given
 * application and identifiers.
 */
package com.obraren.tool.function;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.OsService;
import unnamed.SdkBootstrap;

@Route(path = "/tooloutside/provider/osService")
public class OsServiceProvider implements OsService {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isInitialized() {
        return SdkBootstrap.isInitialized2();
    }

    @Override
    public void registerCallbacks(Application application) {
        SdkBootstrap.attach(application);
    }

    @Override
    public void initSdk(Application application, String caid, String oaid, String s, boolean isTest, String sa) {
        SdkBootstrap.setLogcatEnabled2(isTest);
        SdkBootstrap.init2(application, caid, oaid, null, isTest, sa);
    }

    @Override
    public void setDebugMode(boolean is) {
        SdkBootstrap.setOAEnabled2(is);
    }
}
