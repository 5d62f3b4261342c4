/*
 * Tests the web page component. ClientCommonWebActivity loads a local HTML page into
 * SceneSdkWebView, whose script bridge, registered as _dsbridge, answers each call with JSON
 * holding code and data. pageCall invokes the bridge reflectively, as the page's script would. The
 * tests then read the shadow WebView's last loaded URL and last evaluated JavaScript to see what
 * the page got back. Other tests cover the item-list call, a fragment that holds back its load
 * until it is visible, and LaunchHandler's result once start-up has run.
 */
package com.obraren.business.web.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchHandler;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebBridgeTest {

    /** What the page's script does: _dsbridge.call(method, args). */
    private static JSONObject pageCall(ShadowWebView web, String method, String args) throws Exception {
        // The bridge's class need not be public, so setAccessible lets the reflective call
        // through. The returned string is parsed as JSON, with code 0 on success and -1 on error,
        // as the assertions below show.
        Object bridge = web.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return new JSONObject((String) call.invoke(bridge, method, args));
    }

    private static String bridgePageUrl() throws Exception {
        // The relative path resolves against the parent of the working directory. getCanonicalFile
        // removes the ".." so the file URI equals the URL the WebView reports as loaded.
        return new File("../src/test/resources/bridge_page.html").getCanonicalFile().toURI().toString();
    }

    /** What WebView hands its client for an image or script of the page. */
    private static WebResourceRequest subresource(String url) {
        // isForMainFrame returns false, which marks the request as a subresource of the page, the
        // case in which an error must not fail the page.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void pageLoadsAndBridgeAnswersItsCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = bridgePageUrl();
        Intent intent = new Intent(app, ClientCommonWebActivity.class).putExtra(CommonWebViewActivity.KEY_HTML_URL, url);
        ActivityController<ClientCommonWebActivity> controller =
                Robolectric.buildActivity(ClientCommonWebActivity.class, intent).setup();
        ClientCommonWebActivity activity = controller.get();

        SceneSdkWebView page = activity.findViewById(com.obraren.business.R.id.sign_fuli_webview);
        WebView webView = page.getWebView();
        ShadowWebView web = shadowOf(webView);
        assertEquals(url, web.getLastLoadedUrl());

        // the page's first call: device info, answered at once
        JSONObject device = pageCall(web, "getDeviceInfo", "{\"data\":null}");
        assertEquals(0, device.getInt("code"));
        assertEquals(app.getPackageName(), new JSONObject(device.getString("data")).getString("packageName"));

        // the page's second call: open a link, answered through the page's callback
        JSONObject channel = pageCall(web, "getChannelInfo",
                "{\"data\":{\"\":\"https://127.0.0.1/channel\"},\"_dscbstub\":\"channelAnswer\"}");
        assertEquals(0, channel.getInt("code"));
        // The channel call starts an ACTION_VIEW intent for the URL. It answers the page by
        // evaluating a script that calls the function named in _dscbstub, wrapped in try, with
        // true among its arguments.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://127.0.0.1/channel", opened.getDataString());
        String script = web.getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("try{channelAnswer(") && script.contains("true"));

        // a bad JSON argument: the bridge answers with an error and opens nothing
        JSONObject bad = pageCall(web, "getChannelInfo", "{\"data\":\"{not json\",\"_dscbstub\":\"channelAnswer\"}");
        // A data value that is not a JSON object yields code -1 with the exception text as data.
        // Nothing is started, so the next started activity is null.
        assertEquals(-1, bad.getInt("code"));
        assertTrue(bad.getString("data"), bad.getString("data").contains("JSONException"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // an image that fails to load doesn't fail the page: the page's load is reported once it finishes
        web.getWebViewClient().onReceivedError(webView, subresource(url + "#image.png"), null);
        web.getWebViewClient().onPageFinished(webView, url);
        List<ShadowLog.LogItem> stats = ShadowLog.getLogsForTag("StatisticsManager");
        assertTrue(stats.get(stats.size() - 1).msg.endsWith("{\"\":true}"));

        // Progress 100 is reported before drawing, so the rendered frame shows the page as fully
        // loaded.
        web.getWebChromeClient().onProgressChanged(webView, 100);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/web_page.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void pagesOfferedAppListGetsItsStatusesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = bridgePageUrl();
        Intent intent = new Intent(app, ClientCommonWebActivity.class).putExtra(CommonWebViewActivity.KEY_HTML_URL, url);
        ActivityController<ClientCommonWebActivity> controller =
                Robolectric.buildActivity(ClientCommonWebActivity.class, intent).setup();
        SceneSdkWebView page = controller.get().findViewById(com.obraren.business.R.id.sign_fuli_webview);
        ShadowWebView web = shadowOf(page.getWebView());
        // the item keys are hidden (""), so each field of an item reads the one "" value
        JSONObject answer = pageCall(web, "handleItemList", "{\"data\":{\"\":[{\"\":\"com.example.offered\"}]}}");
        // handleItemList answers code 0 and sends the page a script that includes the package name
        // it was given.
        assertEquals(0, answer.getInt("code"));
        String script = web.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("com.example.offered"));
        // dispatchAction with an empty data object also answers code 0.
        assertEquals(0, pageCall(web, "dispatchAction", "{\"data\":{}}").getInt("code"));
        controller.pause().stop().destroy();
    }

    @Test
    public void pageHeldBackAsAnOffscreenPageLoadsWhenShown() throws Exception {
        String url = bridgePageUrl();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClientCommonWebFragment page = new ClientCommonWebFragment();
        Bundle args = new Bundle();
        args.putString(TextCodec.decodeLabel(""), url);
        page.setArguments(args);
        // The hint is set to false before the fragment is added, which marks it as an off-screen
        // page. It reaches resumed without loading anything, and turning the hint true loads the
        // argument URL at once.
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(page.isResumed());
        ShadowWebView web = shadowOf(((SceneSdkWebView) page.getView().findViewById(com.obraren.business.R.id.sign_fuli_webview)).getWebView());
        assertNull(web.getLastLoadedUrl());
        page.setUserVisibleHint(true);
        assertEquals(url, web.getLastLoadedUrl());
    }

    @Test
    public void pageJumpReachesTheWebModuleLastAfterItsStart() {
        // the app's start ran WebInitializer.init: no JumpHandler is found on this host (no dex), and the start went on
        Application app = RuntimeEnvironment.getApplication();
        // launch returns false for the open action, while the WebAdLaunch log names that action,
        // so the call reached the web module without a jump handler.
        assertFalse(LaunchHandler.launch(app, "{\"action\":\"open\"}"));
        assertTrue(ShadowLog.getLogsForTag("WebAdLaunch").stream().anyMatch(l -> l.msg.contains("\"open\"")));
    }
}
