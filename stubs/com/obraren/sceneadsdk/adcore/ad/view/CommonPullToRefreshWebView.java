// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the pull-to-refresh frame around the SDK's WebView (refresh by call; no drag gesture).
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.AdResult;
import unnamed.OnReadyListener;

public class CommonPullToRefreshWebView extends FrameLayout implements AdResult {

    private final ObservableWebView webView;
    private OnReadyListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ObservableWebView getRefreshableView() {
        return webView;
    }

    public void setOnRefreshListener(OnReadyListener listener) {
        this.refreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        this.refreshEnabled = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void autoRefresh() {
        if (refreshEnabled && !refreshing && refreshListener != null) {
            refreshing = true;
            refreshListener.onEvent(this);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
    }
}
