// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): builds JS calls and runs them in a WebView, sets a WebView up and loads its pages.
package com.obraren.sceneadsdk.adcore.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.ServiceException;

public final class JsCallBuilder {

    private static final String SCHEME = "javascript:";

    private JsCallBuilder() {
    }

    /** "method(arg1,arg2)": strings quoted, other values as JSON. */
    public static String build(String method, Object... args) {
        StringBuilder script = new StringBuilder(SCHEME).append(method).append('(');
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    script.append(',');
                }
                Object arg = args[i];
                script.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
            }
        }
        return script.append(')').toString();
    }

    /** "object.method(params)", params being a JSON text already. */
    public static String buildCallScript(String object, String method, String params) {
        String target = TextUtils.isEmpty(object) ? method : object + "." + method;
        return SCHEME + target + "(" + (params == null ? "" : params) + ")";
    }

    /** Runs a script (with or without its "javascript:" prefix) in the page, on the main thread. */
    public static void callJs(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        String code = script.startsWith(SCHEME) ? script.substring(SCHEME.length()) : script;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(code, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(code, null));
        }
    }

    /** Tells the pages an event (0: a page came back into view) from the page with that id. */
    public static void dispatchEvent(int what, String uniqueFlag) {
        EventBus.getDefault().post(new ServiceException(what, uniqueFlag));
    }

    public static void setupWebView(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /** Loads the page with its parameters as the "params" query value. */
    public static void loadWithParams(WebView webView, String url, JSONObject params) {
        if (webView == null || url == null) {
            return;
        }
        if (params == null || params.length() == 0) {
            webView.loadUrl(url);
            return;
        }
        webView.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("params", params.toString()).build().toString());
    }

    /** A link that no web page answers (another app's scheme) opens through the system. */
    public static boolean shouldInterceptUrl(Context context, String url) {
        if (url == null || url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }

    public static void releaseWebView(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
