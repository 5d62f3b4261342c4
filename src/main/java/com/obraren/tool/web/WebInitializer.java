/*
 * Sets WebView content debugging from DebugUtils and then loads WebAdLaunch's handlers.
 */
package com.obraren.tool.web;

import android.app.Application;
import android.webkit.WebView;

import com.obraren.tool.utils.DebugUtils;
import com.quavafen.web.handle.WebAdLaunch;

/**
 * Web 模块初始化：调试模式下允许调试 WebView 内容，并加载网页跳转协议的处理器
 */
public final class WebInitializer {

    private WebInitializer() {
    }

    public static void init(Application application) {
        // The flag is read at call time, so DebugUtils.setDebug must run before init to have any
        // effect here.
        WebView.setWebContentsDebuggingEnabled(DebugUtils.isDebug());
        WebAdLaunch.loadHandlers();
    }
}
