// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the base of a web page's JS object: its context, its WebView and its container.
package com.obraren.sceneadsdk.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class BaseWebInterface {

    protected Context mContext;
    protected WeakReference<WebView> webViewReference;
    protected WebContainer container;

    public BaseWebInterface(Context context, WebView webView, WebContainer container) {
        this.mContext = context;
        this.webViewReference = new WeakReference<>(webView);
        this.container = container;
    }

    public void destroy() {
        webViewReference.clear();
        container = null;
    }
}
