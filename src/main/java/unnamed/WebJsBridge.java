/*
 * JavaScript bridge on a DWebView that lets the page manage app download tasks through
 * FileDownloadHelper. handleItemList turns the page's item array into DownloadTask objects and
 * saves them. dispatchAction maps an action name to a refresh, start, cancel or status call, and
 * two of those wait for a runtime permission request. Results of permission denials go back to the
 * page through invokeJs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.web.JsCallBuilder;
import com.obraren.sceneadsdk.adcore.web.appOffer.permission.PermissionRequestActivity;
import com.obraren.sceneadsdk.base.common.BaseWebInterface;
import com.obraren.sceneadsdk.base.common.WebContainer;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebJsBridge extends BaseWebInterface implements JsInvoker {


    private FileDownloadHelper webBridge;

    public WebJsBridge(Context context, WebView webView, WebContainer adComponentFactory) {
        super(context, webView, adComponentFactory);

        webBridge = new FileDownloadHelper(context, this);
    }

    @JavascriptInterface
    public void handleItemList(JSONObject arguments) {
        LogUtils.logd(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        if (arguments == null) {
            return;
        }
        JSONArray itemList = arguments.optJSONArray(TextCodec.decodeLabel(""));
        if (itemList == null) {
            return;
        }

        // Entries that are not JSON objects are skipped, so the saved list can be shorter than the
        // array; missing fields become empty strings through optString.
        List<DownloadTask> itemResList = new ArrayList<>(itemList.length());
        for (int i = 0; i < itemList.length(); i++) {
            JSONObject item = itemList.optJSONObject(i);
            if (item == null) {
                continue;
            }

            DownloadTask task = new DownloadTask();
            task.setItemUk(item.optString(TextCodec.decodeLabel("")));
            task.setPackageName(item.optString(TextCodec.decodeLabel("")));
            task.setDownloadUrl(item.optString(TextCodec.decodeLabel("")));

            itemResList.add(task);
        }

        // An empty array still calls saveTasks with an empty list; null arguments or a missing
        // array return before this call.
        webBridge.saveTasks(itemResList);
    }


    @JavascriptInterface
    public void dispatchAction(JSONObject param) {
        LogUtils.logd(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));

        if (param == null) {
            return;
        }
        // optString returns an empty string for a missing key, which matches no case and leaves
        // action at -1.
        String actionType = param.optString(TextCodec.decodeLabel(""));
        if (actionType == null) {
            return;
        }
        // match the action name by hash code first, then by value
        int action = -1;
        // The hash only narrows the name down to one candidate and equals confirms it, so a
        // different string with the same hash leaves action at -1.
        switch (actionType.hashCode()) {
            case -2076523276:
                if (actionType.equals(TextCodec.decodeLabel(""))) {
                    action = 3;
                }
                break;
            case -1540266220:
                if (actionType.equals(TextCodec.decodeLabel(""))) {
                    action = 1;
                }
                break;
            case -1296611568:
                if (actionType.equals(TextCodec.decodeLabel(""))) {
                    action = 2;
                }
                break;
            case 238152341:
                if (actionType.equals(TextCodec.decodeLabel(""))) {
                    action = 4;
                }
                break;
            case 368753483:
                if (actionType.equals(TextCodec.decodeLabel(""))) {
                    action = 0;
                }
                break;
            default:
                break;
        }
        // Codes: 0 refreshes the tasks, 1 starts a download after a permission grant, 2 cancels by
        // package name, 3 checks a file after a grant, 4 checks file status, and -1 does nothing.
        switch (action) {
            case 0:
                webBridge.refreshTasks();
                break;
            case 1:
                String itemUk = param.optString(TextCodec.decodeLabel(""));
                String pkgName = param.optString(TextCodec.decodeLabel(""));
                // Both identifiers are required; if either is empty the call ends without a
                // permission prompt.
                if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(itemUk)) {
                    return;
                }
                // The permission result arrives later in the callback, so the download starts only
                // after the user grants the permission.
                PermissionRequestActivity.requestPermission(mContext, new String[]{TextCodec.decodeLabel("")}, (success, isRationale) -> onPermissionResultPair(itemUk, pkgName, success, isRationale));
                break;
            case 3:
                String itemUk2 = param.optString(TextCodec.decodeLabel(""));
                if (TextUtils.isEmpty(itemUk2)) {
                    return;
                }
                PermissionRequestActivity.requestPermission(mContext, new String[]{TextCodec.decodeLabel("")}, (success, isRationale) -> onPermissionResult(itemUk2, success, isRationale));
                break;
            case 2:
                String pkgName3 = param.optString(TextCodec.decodeLabel(""));
                if (TextUtils.isEmpty(pkgName3)) {
                    return;
                }
                webBridge.cancelDownload(pkgName3);
                break;
            case 4:
                String itemUk4 = param.optString(TextCodec.decodeLabel(""));
                if (TextUtils.isEmpty(itemUk4)) {
                    return;
                }
                webBridge.checkFileStatus(itemUk4);
                break;
            default:
                break;
        }
    }

    private void onPermissionResultPair(String itemUk, String pkgName, Boolean success, Boolean isRationale) {
        // On denial, isRationale picks which of two messages is sent to the page.
        if (success) {
            webBridge.startDownload(itemUk, pkgName);
        } else {
            invokeJs(TextCodec.decodeLabel(isRationale ? "" : ""));
        }
    }

    private void onPermissionResult(String itemUk, Boolean success, Boolean isRationale) {
        if (success) {
            webBridge.checkFileExists(itemUk);
        } else {
            invokeJs(TextCodec.decodeLabel(isRationale ? "" : ""));
        }
    }

    @Override
    public void invokeJs(Object... args) {
        // Logs the first argument as a String, or a fixed label when there are no arguments.
        LogUtils.logd(TextCodec.decodeLabel(""), args.length == 0 ? TextCodec.decodeLabel("") : (String) args[0]);

        // The cast requires the held WebView to be a DWebView; if the reference no longer holds
        // the view, the call is dropped.
        DWebView web = (DWebView) webViewReference.get();
        if (web == null) {
            return;
        }

        JsCallBuilder.callJs(web, JsCallBuilder.build(TextCodec.decodeLabel(""), args));
    }

    @Override
    public void destroy() {

        // The helper is released and cleared before the base class tears down its own state.
        if (webBridge != null) {
            webBridge.release();
            webBridge = null;
        }

        super.destroy();
    }
}
