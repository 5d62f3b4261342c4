// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the SDK's WebView (a DSBridge view) that reports its scrolling.
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

public class ObservableWebView extends DWebView {

    private ScrollListener scrollListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /** The SDK's JS object of the page. */
    public void setJavascriptInterface(Object javascriptInterface) {
        addJavascriptObject(javascriptInterface, null);
    }

    /** Another JS object of the page, beside the SDK's. */
    public void addJavascriptInterface(Object javascriptInterface) {
        addJavascriptObject(javascriptInterface, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
