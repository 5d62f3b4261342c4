/*
 * Hosts an ObservableWebView inside a pull-to-refresh layout with loading and error overlays, and
 * drives its page loads. loadUrl clears the per-load flags, shows the loading page, arms a
 * 30-second timeout on a main-thread handler, builds a JSON parameter object and a header map, and
 * then loads the url. The chrome client's onProgressChanged, on first reaching 100, reads the
 * shared loadError and timedOut flags to show either the page or the error view, and cancels the
 * timeout. The view client sets those flags on errors and records load statistics once per load.
 * Event bus handlers registered in onFinishInflate pass messages to page scripts and reload after
 * login, and destroy releases everything and unregisters.
 */
package com.obraren.business.web.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.view.CommonConfirmDialog;
import com.obraren.sceneadsdk.adcore.ad.view.CommonErrorView;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPageLoading;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPullToRefreshWebView;
import com.obraren.sceneadsdk.adcore.ad.view.ObservableWebView;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardExitTipDialog;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardFloatView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.web.SceneSdkBaseWebInterface;
import com.obraren.sceneadsdk.adcore.web.SceneWebChromeClient;
import com.obraren.sceneadsdk.adcore.web.WebPageListener;
import com.obraren.sceneadsdk.adcore.web.WebViewControl;
import com.obraren.sceneadsdk.adcore.web.JsCallBuilder;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;
import com.obraren.sceneadsdk.base.common.EventBusHelper;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.WebViewHost;
import com.obraren.sceneadsdk.base.common.WebContainer;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatsTracker;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ServiceException;
import unnamed.OnReadyListener;
import unnamed.UserIdChangeEvent;
import unnamed.AdResult;
import unnamed.DeviceReportUtils;
import unnamed.SceneAdConfig;
import unnamed.WebMessageData;
import unnamed.WebJsBridge;

/**
 * desc   : WebView的封装
 */
public class SceneSdkWebView extends RelativeLayout implements WebViewHost, WebContainer, WebViewControl, SceneWebChromeClient.FileChooserCallback {

    /**
     * JSON object text whose top-level keys are merged into the load parameters. Only
     * loadUrlWithParams sets it, so loadUrlWithoutParams keeps whatever value was stored before.
     */
    private String extraParams;

    /**
     * When set, its path and position go into the parameter object and also, as JSON text, into a
     * request header.
     */
    private SceneAdPath sceneAdPath;

    /** WebView的具体实现 */
    protected ObservableWebView webView;

    /** 下拉刷新布局 */
    protected CommonPullToRefreshWebView refreshLayout;

    /** loading 页面 */
    protected CommonPageLoading loadingPage;

    /** 出错页面 */
    protected CommonErrorView errorView;

    /** 处理事件 Handler */
    protected Handler handler;

    /** 是否开启debug模式 */
    protected boolean debugMode = SceneAdSdk.isDebug();

    /**
     * Taken from the runtime class, so subclasses log under their own name.
     */
    protected final String tag = this.getClass().getSimpleName();

    /**
     * 30000 ms, i.e. 30 s after loadUrl, after which timeoutRunnable shows the error view unless
     * progress 100 has cancelled it.
     */
    protected final long timeoutMillis = 30000;

    /** 加载出错标志 */
    protected boolean loadError = false;

    /** 加载超时 */
    protected boolean timedOut = false;

    /** 加载成功标志 */
    protected boolean loadSucceeded = false;

    /**
     * 请求时是否添加请求头
     */
    protected boolean useRequestHeader = true;

    /**
     * 加载页面是否Url带param
     */
    private boolean loadWithUrlOnly = true;

    /** 加载超时runnable */
    protected Runnable timeoutRunnable;

    /**
     * Lets onProgressChanged run its 100% handling once per load. It is reset by loadUrl,
     * onPageStarted and shouldOverrideUrlLoading.
     */
    private boolean pageFinishedFlag = false;

    /** 当前加载的url */
    protected String url;

    /** 登录后是否重新加载标记 */
    protected boolean reloadWhenLogin;

    /** 返回键按下标记 */
    private boolean backPressEnabled;

    /** onResume和onPause生命周期调用js开关 */
    protected boolean resumeEnabled = true;

    /**
     * Looked up once in initViews and returned by getBannerContainer.
     */
    private ViewGroup bannerContainer;
    /**
     * Looked up lazily on the first getNativeAdGroup call.
     */
    ViewGroup nativeAdGroup;

    /**
     * Kept so initWebView can apply it even when it is set before the web view exists.
     */
    private ObservableWebView.ScrollListener scrollListener;

    /**
     * Target for file chooser requests passed on by the chrome client. While it is null, those
     * requests are dropped.
     */
    private SceneWebChromeClient.FileChooserCallback fileChooserCallback;

    /**
     * Created by setWebInterface. loadUrl does not load the page while it is null, and its unique
     * flag identifies this view in bus events.
     */
    protected SceneSdkBaseWebInterface webInterface;

    /** The page's app-download JS object, beside the SDK's. */
    private WebJsBridge jsBridge;

    /** 浮窗控件 */
    private DayRewardFloatView rewardFloatView;

    private PageLoadedListener loadedListener;

    private WebPageListener pageListener;

    private PageCompleteListener completeListener;

    /**
     * Makes the elapsed-time event in onProgressChanged fire once per load.
     */
    private boolean statsReported = false;

    /**
     * Makes reportPageLoad send one event per load, whichever of the finished or error callbacks
     * comes first.
     */
    private boolean loadStatsReported = false;

    /**
     * Wall-clock start used for elapsed times. For example, a start at 1000 and progress 100 at
     * 2500 reports 1500 ms.
     */
    private long loadStartTime;

    public void setFileChooserCallback(SceneWebChromeClient.FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    public void setPageListener(WebPageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Applies the listener at once when the web view exists. Otherwise initWebView applies the
     * stored value later.
     */
    public void setScrollListener(ObservableWebView.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        if (webView != null) {
            webView.setScrollListener(scrollListener);
        }
    }

    public void setSceneAdPath(SceneAdPath sceneAdPath) {
        this.sceneAdPath = sceneAdPath;
    }

    public void setCompleteListener(PageCompleteListener listener) {
        this.completeListener = listener;
    }

    /**
     * The constructors do no setup. The child views are wired in onFinishInflate, so this view
     * must be inflated from a layout containing the expected child ids.
     */
    public SceneSdkWebView(Context context) {
        super(context);
    }
    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers on the event bus before building the views, and destroy unregisters. The handler
     * and timeout are created after initViews.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBusHelper.register(this);
        initViews();
        initHandlerAndTimeout();
    }

    private void initHandlerAndTimeout() {
        initHandler();
        initTimeoutRunnable();
    }

    /**
     * Pull-to-refresh starts disabled until enablePullToRefresh(true) is called. initWebView comes
     * last because it takes the web view from refreshLayout.
     */
    protected void initViews() {
        errorView = findViewById(R.id.no_data_view);
        errorView.setRetryClickListener(this::onErrorViewClick);
        loadingPage = findViewById(R.id.page_loading);
        refreshLayout = findViewById(R.id.share_order_webView);
        refreshLayout.setEnableLoadMore(false);

        enablePullToRefresh(false);

        bannerContainer = findViewById(R.id.fl_ad_container);
        initWebView();
    }

    private void initHandler() {
        // Bound to the main looper, so the timeout runnable touches views on the UI thread
        // whatever thread loadUrl ran on.
        handler = new Handler(Looper.getMainLooper());
    }

    protected void initTimeoutRunnable() {
        // Sets both timedOut and loadError. A progress 100 arriving later for the same load then
        // returns early (clearing timedOut) and leaves the error view up.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                loadError = true;
                if (null != refreshLayout) {
                    refreshLayout.onRefreshComplete();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    /**
     * Retrying from the error view repeats loadUrl with the stored url and settings.
     */
    @SensorsDataInstrumented
    private void onErrorViewClick(View v) {
        loadUrl();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 刷新页面
     */
    public void refreshPage() {
        // After a failed load this performs a full loadUrl. Otherwise it only runs a script in the
        // current page, without reloading.
        if (webView != null) {
            if (loadError) {
                loadUrl();
            } else {
                JsCallBuilder.callJs(webView, TextCodec.decode(""));
            }
        }
    }

    /**
     * 刷新页面
     */
    @Override
    public void reload() {
        // Goes through loadUrl, so parameters are rebuilt and the timeout is re-armed, unlike
        // reloadWebView.
        loadUrl();
    }

    /**
     * 刷新WebView
     */
    public void reloadWebView() {
        // Calls WebView.reload directly, skipping the loading page, the timeout and the stats
        // resets.
        if (webView != null) {
            webView.reload();
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * 销毁WebView
     */
    public void destroy() {
        // Nulls each child and helper so later calls fall through their null checks. Removing the
        // handler's callbacks stops a pending timeout from firing after teardown.
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
            refreshLayout.clearAnimation();
            refreshLayout = null;
        }
        if (webView != null) {
            JsCallBuilder.releaseWebView(webView);
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
        if (loadingPage != null) {
            loadingPage.clearAnimation();
            loadingPage = null;
        }
        if (null != errorView) {
            errorView.setRetryClickListener(null);
            errorView = null;
        }
        if (pageListener != null) {
            pageListener = null;
        }
        setLoadedListener(null);
        setFileChooserCallback(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;
        EventBusHelper.unregister(this);
    }

    /**
     * Replaces the SDK interface on every call, using this view as host when null is passed. The
     * page bridge is added only once and then reused. Does nothing before initWebView.
     */
    public void setWebInterface(WebViewHost webViewHost) {
        if (webView == null) {
            return;
        }
        if (webViewHost == null) {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        } else {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, webViewHost);
        }
        webView.setJavascriptInterface(webInterface);
        if (jsBridge == null) {
            jsBridge = new WebJsBridge(getContext(), webView, this);
            webView.addJavascriptInterface(jsBridge);
        }
    }

    public void resetWebInterface() {
        setWebInterface(null);
    }

    @Override
    public void onResume() {
        // Dispatches event 0 tagged with this view's unique flag, then calls the page script only
        // when resumeEnabled; onPause follows the same switch.
        if (webInterface != null) {
            JsCallBuilder.dispatchEvent(0, webInterface.getUniqueFlag());
        }
        if (resumeEnabled) {
            JsCallBuilder.callJs(webView, TextCodec.decode(""));
        }
    }

    @Override
    public void onPause() {
        if (resumeEnabled) {
            JsCallBuilder.callJs(webView, TextCodec.decode(""));
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds the load request. Parameters come from the ad path, device info, the SDK request
     * header and extraParams, and are passed to JsCallBuilder or sent as headers depending on
     * loadWithUrlOnly.
     */
    protected void loadUrl() {
        // Resets the stats flags and start time first, so the callbacks of the coming load report
        // fresh values.
        statsReported = false;
        loadStatsReported = false;
        pageFinishedFlag = false;
        loadStartTime = System.currentTimeMillis();
        // Without both the web view and the interface nothing is loaded, and only the url event
        // below is sent.
        if (webView != null && webInterface != null) {
            loadSucceeded = false;
            loadError = false;
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            hideWebView();
            // Removing before posting keeps a single pending timeout when loadUrl is called
            // repeatedly.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }
            try {
                JSONObject params = new JSONObject();
                Map<String, String> headers = new HashMap<>();

                if (sceneAdPath != null) {
                    JSONObject sceneAdPathObj = new JSONObject();
                    sceneAdPathObj.put(TextCodec.decode(""), sceneAdPath.getPath());
                    sceneAdPathObj.put(TextCodec.decode(""), sceneAdPath.getPosition());
                    params.put(TextCodec.decode(""), sceneAdPathObj);
                    headers.put(TextCodec.decode(""), sceneAdPathObj.toString());
                }

                // Device info and the SDK request header go into params as objects and into
                // headers as JSON text.
                if (useRequestHeader) {
                    JSONObject deviceInfo = DeviceReportUtils.buildDeviceInfo(getContext());
                    params.put(TextCodec.decode(""), deviceInfo);

                    headers.put(TextCodec.decode(""), deviceInfo.toString());

                    params.put(TextCodec.decode(""), SceneAdSdk.getRequestHeader());
                    headers.put(TextCodec.decode(""), SceneAdSdk.getRequestHeader().toString());
                }

                // Each top-level key of extraParams overwrites any same-named key already placed
                // in params above.
                if (extraParams != null && !TextUtils.isEmpty(extraParams)) {
                    JSONObject extraObj = new JSONObject(extraParams);
                    Iterator<String> keys = extraObj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        params.put(key, extraObj.get(key));
                    }
                }

                // In the url-only mode params go to JsCallBuilder. Otherwise headers are sent with
                // the request unless the params text is empty or equals a fixed decoded value, in
                // which case a plain load is used.
                if (loadWithUrlOnly) {
                    JsCallBuilder.loadWithParams(webView, url, params);
                } else {
                    String paramString = params.toString();
                    if (TextUtils.isEmpty(paramString) || paramString.equals(TextCodec.decode(""))) {
                        webView.loadUrl(url);
                        // The auto-track helper is told of each load, mirroring the WebView call
                        // just before it.
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    } else {
                        webView.loadUrl(url, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
                    }
                }
            } catch (Exception e) {
            }
        }
        // Sent whenever url is set, even when the page load above was skipped.
        if (url != null) {
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put(TextCodec.decode(""), url);
            StatsTracker.getInstance(getContext()).trackEvent(TextCodec.decode(""), eventParams);
        }
    }

    /**
     * 刷新完成
     */
    @Override
    public void onRefreshComplete() {
        // loadUrl also calls this at the start of every load, so completeListener fires at load
        // start as well as at progress 100.
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    protected JSONObject createJsonParams() {
        return null;
    }

    /**
     * 默认显示的加载界面
     */
    @Override
    public void showLoadingPage() {
        ViewUtils.show(loadingPage);
    }

    /**
     * 隐藏加载界面
     */
    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(loadingPage);
    }

    @Override
    public Activity getActivity() {
        // Returns null when the context is not an Activity, so close does nothing and the dialogs
        // get a null activity.
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        this.resumeEnabled = enable;
    }

    /**
     * 关闭界面
     */
    @Override
    public void close() {
        Activity activity = getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    /**
     * 开启返回键交给前端进行业务判断处理
     */
    @Override
    public void enableOnBackPressed(boolean enable) {
        backPressEnabled = enable;
    }

    /**
     * 开启下拉刷新
     */
    @Override
    public void enablePullToRefresh(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enable);
        }
    }

    @Override
    public void pullToRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setActionButtons(String data) {

    }

    @Override
    public void updateTipStatus(int status) {

    }

    /**
     * 返回键按下
     */
    @Override
    public boolean onBackPress() {
        // When enabled, back presses go to the page script and are reported as consumed. Otherwise
        // false is returned so the caller handles them.
        if (backPressEnabled) {
            JsCallBuilder.callJs(webView, TextCodec.decode(""));
        }
        return backPressEnabled;
    }

    /**
     * 开启重新登录后支持刷新
     */
    @Override
    public void enableReloadWhenLogin(boolean enable) {
        this.reloadWhenLogin = enable;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    /**
     * 展示浮层
     */
    @Override
    public void showRewardView(AdModuleExcitationBean rewardInfo) {
        // The ViewStub is inflated on the first call only, and later calls reuse the float view.
        // Its close button is hidden on every call.
        if (rewardFloatView == null) {
            ViewStub viewStub = findViewById(R.id.day_reward_container);
            rewardFloatView = (DayRewardFloatView) viewStub.inflate();
        }
        rewardFloatView.setCloseVisible(false);
        rewardFloatView.bind(rewardInfo);
    }

    /**
     * 退出签到弹窗
     */
    @Override
    public void showExitRewardView(AdModuleExcitationBean rewardInfo) {
        // Null reward info shows no dialog.
        if (rewardInfo == null) {
            return;
        }
        DayRewardExitTipDialog exitTipDialog = new DayRewardExitTipDialog(getActivity());
        exitTipDialog.show(rewardInfo);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (fileChooserCallback != null) {
            fileChooserCallback.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg) {
        if (fileChooserCallback != null) {
            fileChooserCallback.showFileChooserCallBack(uploadMsg);
        }
    }

    /**
     * Url-only mode: params are handed to JsCallBuilder, and the given extraParams are stored for
     * this and later loads.
     */
    public void loadUrlWithParams(String url, String extraParams, boolean useRequestHeader) {
        this.url = url;
        this.loadWithUrlOnly = true;
        this.useRequestHeader = useRequestHeader;
        this.extraParams = extraParams;
        loadUrl();
    }


    /**
     * Header mode. extraParams is left as previously set and still merged into params.
     */
    public void loadUrlWithoutParams(String url, boolean useRequestHeader) {
        this.loadWithUrlOnly = false; // 不带参数加载url
        this.url = url;
        this.useRequestHeader = useRequestHeader;
        loadUrl();
    }

    public void addJavascriptInterface(Object webInterface) {
        // Adds another JavaScript object straight to the web view, beside the two added by
        // setWebInterface.
        webView.addJavascriptInterface(webInterface);
    }

    /**
     * These show and hide wrappers go through ViewUtils; loadUrl, the timeout and
     * onProgressChanged switch between the overlays with them.
     */
    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    protected void showWebView() {
        ViewUtils.show(webView);
    }

    protected void hideRefreshLayout() {
        ViewUtils.hide(refreshLayout);
    }

    protected void showRefreshLayout() {
        ViewUtils.show(refreshLayout);
    }

    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    /**
     * 初始化WebView
     */
    protected void initWebView() {
        // The web view is the refreshable child of refreshLayout, so refreshLayout must be found
        // before this runs.
        webView = (ObservableWebView) refreshLayout.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        JsCallBuilder.setupWebView(getContext(), webView, debugMode);

        // The chrome client decides the outcome of each load when progress reaches 100.
        webView.setWebChromeClient(new SceneWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the first 100 of a load is handled. Lower progress updates instead flag an
                // error while the network is down, so the later 100 shows the error view.
                if (!pageFinishedFlag && newProgress >= 100) {
                    if (loadedListener != null) {
                        // loadedListener and onRefreshComplete fire before the timeout check, so
                        // they run even for a load that already timed out.
                        loadedListener.onLoaded();
                    }
                    onRefreshComplete();
                    // If the timeout already fired, clearing the flag and returning leaves the
                    // error view up. It also skips the stats, pageListener.onComplete and the
                    // progress callback.
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }
                    pageFinishedFlag = true;
                    if (!loadError) {
                        loadSucceeded = true;
                        hideLoadingPage();
                        hideErrorView();
                        showWebView();
                        showRefreshLayout();
                    } else {
                        showErrorView();
                        hideLoadingPage();
                        hideWebView();
                        hideRefreshLayout();
                        // loadError is cleared after the error view is shown, so the next load
                        // starts without a stale failure.
                        loadError = false;
                    }
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                    if (pageListener != null) {
                        pageListener.onComplete();
                    }

                    // The elapsed time since loadStartTime and the final url are sent once per
                    // load.
                    if (!statsReported) {
                        Map<String, Object> eventParams = new HashMap<>();
                        eventParams.put(TextCodec.decode(""), System.currentTimeMillis() - loadStartTime);
                        eventParams.put(TextCodec.decode(""), view.getUrl());
                        StatsTracker.getInstance(getContext()).trackEvent(TextCodec.decode(""), eventParams);
                        statsReported = true;
                    }

                } else {
                    if (!Machine.isNetworkOK(getContext())) {
                        loadError = true;
                    }
                }
                // Every progress value reaches pageListener, except on the timed-out return above.
                if (pageListener != null) {
                    pageListener.onProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageListener != null) {
                    pageListener.onReceivedTitle(title);
                }
            }
        });

        /*
          WebViewClient就是帮助WebView处理各种通知、请求事件的
         */
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // reportPageLoad reports once per load, so an error reported earlier wins over
                // this success.
                reportPageLoad(view, true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new page start clears the outcome flags and re-enables the 100% handling.
                loadError = false;
                loadSucceeded = false;
                pageFinishedFlag = false;
                LogUtils.logi(tag, TextCodec.decode(""));
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Below M this older callback marks the load failed. On M and above the
                // request-based overload below sets the flag for main-frame errors, while this one
                // still reports stats.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    loadError = true;
                    LogUtils.logi(tag, TextCodec.decode(""));
                }
                reportPageLoad(view, false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error is cancelled, so such pages never load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that JsCallBuilder intercepts stop here. Others are loaded by this code
                // with a header carrying the current page url, and get per-load resets like
                // loadUrl but no timeout or loading page. Both branches return true.
                if (JsCallBuilder.shouldInterceptUrl(getContext(), url)) {
                    return true;
                } else {
                    loadSucceeded = false;
                    loadError = false;
                    Map<String, String> headers = new HashMap<>();
                    headers.put(TextCodec.decode(""), view.getUrl());
                    view.loadUrl(url, headers);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);

                    statsReported = false;
                    loadStatsReported = false;
                    pageFinishedFlag = false;
                    loadStartTime = System.currentTimeMillis();
                    if (pageListener != null) {
                        pageListener.onUrlLoading(url);
                    }
                    return true;
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors fail the load; errors on sub-resources are ignored.
                if (request.isForMainFrame()) {
                    loadError = true;
                    LogUtils.logi(tag, TextCodec.decode(""));
                    reportPageLoad(view, false);
                }
            }

        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Builds a confirmation dialog for the download, naming the host and, when one can
                // be found, the file.
                CommonConfirmDialog dialog = new CommonConfirmDialog(getActivity());
                String fileName = "";
                // The name is cut from the first url segment containing a decoded marker, ending
                // right after that marker. Failing that, it is the content disposition text from
                // nine characters past a decoded token.
                String[] split = (url == null ? "" : url).split(TextCodec.decode(""));
                for (String str : split) {
                    if (!TextUtils.isEmpty(str) && str.contains(TextCodec.decode(""))) {
                        fileName = str.substring(0, str.indexOf(TextCodec.decode("")) + TextCodec.decode("").length());
                        break;
                    }
                }
                if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(contentDisposition)) {
                    int start = contentDisposition.indexOf(TextCodec.decode(""));
                    if (start >= 0) {
                        fileName = contentDisposition.substring(start + 9);
                    }
                }

                try {
                    // The name is URL-decoded; if decoding throws, the raw name is kept.
                    fileName = URLDecoder.decode(fileName, TextCodec.decode(""));
                } catch (Exception e) {
                }

                Uri uri = url == null ? null : Uri.parse(url);
                // The host appears in the dialog message and is empty when url is null.
                String host = uri == null ? "" : uri.getHost();
                dialog.setTitle(TextCodec.decode(""));
                dialog.setMessage(String.format(TextCodec.decode(""), host, TextUtils.isEmpty(fileName) ? "" : TextCodec.decode("") + fileName + TextCodec.decode("")));
                dialog.setPositiveText(TextCodec.decode(""));
                dialog.setNegativeText(TextCodec.decode(""));
                final String finalFileName = fileName;
                dialog.setOnConfirmListener(new CommonConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            // On confirm, the name and url go to webInterface.downloadFile, and
                            // the dialog is dismissed whether or not that throws.
                            webInterface.downloadFile(finalFileName, url);
                        } catch (Exception e) {
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        webView.setScrollListener(scrollListener);
        // A pull-to-refresh gesture runs refreshPage: a full reload after an error, a page script
        // call otherwise.
        refreshLayout.setOnRefreshListener(new OnReadyListener() {
            @Override
            public void onEvent(@NonNull AdResult adResult) {
                if (webView != null) {
                    refreshPage();
                }
            }
        });
    }


    public void setLoadedListener(PageLoadedListener listener) {
        this.loadedListener = listener;
    }
    /**
     * Sends one load event per load with the elapsed time, the current url and the success flag.
     */
    private void reportPageLoad(WebView view, boolean success) {
        if (!loadStatsReported) {
            loadStatsReported = true;
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put(TextCodec.decode(""), System.currentTimeMillis() - loadStartTime);
            eventParams.put(TextCodec.decode(""), view.getUrl());
            eventParams.put(TextCodec.decode(""), success);
            StatsTracker.getInstance(getContext()).trackEvent(TextCodec.decode(""), eventParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(SceneAdConfig event) {
        // Messages reach the page only while messageMatches holds, i.e. the last notify event was
        // aimed at this view or named no view. A script is built from the message method and
        // params.
        if (messageMatches && event != null && webView != null && event.getWhat() == 0) {
            WebMessageData data = event.getData();
            LogUtils.logi(tag, TextCodec.decode("") + data.getParams());
            JsCallBuilder.callJs(webView, JsCallBuilder.buildCallScript(TextCodec.decode(""), data.getMethod(), data.getParams()));
        }
    }

    /**
     * Starts true so messages pass until a notify event names a different view.
     */
    private boolean messageMatches = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(ServiceException notifyEvent) {
        // A notify event with what 0 compares its data with this view's unique flag. A missing
        // interface or missing data counts as a match.
        if (notifyEvent != null && webView != null && notifyEvent.getWhat() == 0) {
            String id;
            if (webInterface == null || notifyEvent.getData() == null) {
                messageMatches = true;
                id = "";
            } else {
                id = webInterface.getUniqueFlag();
                messageMatches = id.equals(notifyEvent.getData());
            }
            LogUtils.logi(tag, TextCodec.decode("") + id + TextCodec.decode("") + messageMatches);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent userIdChangedEvent) {
        if (userIdChangedEvent != null && webView != null) {
            switch (userIdChangedEvent.getWhat()) {
                // Event code 1 reloads the page only when enableReloadWhenLogin(true) was set.
                case 1:
                    if (reloadWhenLogin) {
                        loadUrl();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called when progress first reaches 100, before the timeout check, so it also fires for
     * timed-out loads.
     */
    public interface PageLoadedListener {
        void onLoaded();
    }

    /**
     * Called from onRefreshComplete, both at the start of loadUrl and when progress reaches 100.
     */
    public interface PageCompleteListener {
        void onComplete();
    }
}
