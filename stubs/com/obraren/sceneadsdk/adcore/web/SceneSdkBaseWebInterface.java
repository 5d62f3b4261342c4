// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the SDK's JS object of a web page: its id, and file downloads through the system DownloadManager.
package com.obraren.sceneadsdk.adcore.web;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.obraren.sceneadsdk.base.common.WebViewHost;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class SceneSdkBaseWebInterface {

    protected Context mContext;
    protected WeakReference<WebView> webViewReference;
    protected WebViewHost host;
    private final String uniqueFlag = UUID.randomUUID().toString();

    public SceneSdkBaseWebInterface(Context context, WebView webView, WebViewHost host) {
        this.mContext = context;
        this.webViewReference = new WeakReference<>(webView);
        this.host = host;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void downloadFile(String fileName, String url) {
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (fileName != null && !fileName.isEmpty()) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        manager.enqueue(request);
    }

    public void destroy() {
        webViewReference.clear();
        host = null;
    }
}
