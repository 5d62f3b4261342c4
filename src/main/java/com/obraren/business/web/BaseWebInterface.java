/*
 * Methods marked @JavascriptInterface are called from page script. The network and device calls
 * ignore their argument; the others turn it into a JSONObject through json and pass it to
 * WebBridgeApi. getChannelInfo answers later through the dsbridge CompletionHandler. The WebView
 * is held only weakly, and destroy drops that reference, while the Context taken from it at
 * construction is kept.
 */
package com.obraren.business.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obraren.business.web.inter.WebBridgeApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

import unnamed.DeviceReportUtils;
import wendu.dsbridge.CompletionHandler;

/**
 * The app's JS object of a web page: each method answers the page through WebBridgeApi.
 * An argument is a JSON object, or its text.
 */
public class BaseWebInterface {

    private final Context context;
    private WeakReference<WebView> webViewReference;

    public BaseWebInterface(WebView webView) {
        this.context = webView.getContext();
        this.webViewReference = new WeakReference<>(webView);
    }

    private static JSONObject json(Object msg) throws JSONException {
        // A JSONObject is passed on as it is; anything else goes through String.valueOf. A null
        // argument therefore becomes the text "null", which the JSONObject constructor rejects
        // with JSONException, as it does any text that is not an object.
        return msg instanceof JSONObject ? (JSONObject) msg : new JSONObject(String.valueOf(msg));
    }

    @JavascriptInterface
    public String getNetworkInfo(Object msg) {
        return WebBridgeApi.getNetworkInfo();
    }

    @JavascriptInterface
    public String getDeviceInfo(Object msg) {
        return DeviceReportUtils.buildDeviceInfo(context).toString();
    }

    @JavascriptInterface
    public String getStoredValue(Object msg) throws JSONException {
        return WebBridgeApi.getStoredValue(json(msg));
    }

    @JavascriptInterface
    public boolean saveValue(Object msg) throws JSONException {
        return WebBridgeApi.saveValue(json(msg));
    }

    @JavascriptInterface
    public void openPage(Object msg) throws JSONException {
        WebBridgeApi.openPage(json(msg), null);
    }

    @JavascriptInterface
    public void checkTab(Object msg) throws JSONException {
        WebBridgeApi.checkTab(json(msg));
    }

    @JavascriptInterface
    public void getChannelInfo(Object msg, CompletionHandler handler) throws JSONException {
        WebBridgeApi.getChannelInfo(context, json(msg), handler);
    }

    /**
     * After the first call the reference is null, so later calls do nothing.
     */
    public void destroy() {
        if (webViewReference != null) {
            webViewReference.clear();
            webViewReference = null;
        }
    }
}
