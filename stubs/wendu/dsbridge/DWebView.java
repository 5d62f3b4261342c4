// Stand-in for the DSBridge library's DWebView (not served by any registry): an android.webkit.WebView that
// registers Java objects by namespace and answers the page's "_dsbridge.call(method, args)" with their methods.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, List<Object>> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    /** Registers an object whose @JavascriptInterface methods the page calls as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        String key = namespace == null ? "" : namespace;
        List<Object> objects = javaScriptObjects.get(key);
        if (objects == null) {
            objects = new ArrayList<>();
            javaScriptObjects.put(key, objects);
        }
        // Objects under one namespace are kept as a list, newest first, and a call falls through
        // to older objects when the newest lacks the method. DSBridge's DWebView keeps one object
        // per namespace, and a new one replaces the old.
        objects.add(0, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptObjects.remove(namespace == null ? "" : namespace);
    }

    /** Calls a JS handler registered by the page with dsBridge.register(method, fn). */
    public void callHandler(String method, Object[] args) {
        org.json.JSONArray array = new org.json.JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(arg);
            }
        }
        evaluate("window._handleMessageFromNative&&window._handleMessageFromNative("
                + JSONObject.quote(method) + "," + array + ")");
    }

    private void evaluate(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * The page's call: args is {"data": value, "_dscbstub": "callbackName"}; the answer is
     * {"code": 0, "data": value} (code -1 when no method answers or the arguments are not JSON).
     */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            String name = methodName == null ? "" : methodName;
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object arg = null;
            String callback = null;
            if (argStr != null && !argStr.isEmpty()) {
                JSONObject args;
                try {
                    args = new JSONObject(argStr);
                } catch (org.json.JSONException e) {
                    ret.put("data", "arguments are not JSON: " + e.getMessage());
                    return ret.toString();
                }
                arg = args.opt("data");
                callback = args.optString("_dscbstub", null);
            }
            List<Object> objects = javaScriptObjects.get(namespace);
            if (objects != null) {
                for (Object object : objects) {
                    Method method = find(object, name, callback != null);
                    if (method == null) {
                        continue;
                    }
                    method.setAccessible(true);
                    Object value;
                    if (method.getParameterTypes().length == 2) {
                        value = method.invoke(object, arg, new CallbackHandler(callback));
                    } else if (method.getParameterTypes().length == 1) {
                        value = method.invoke(object, arg);
                    } else {
                        value = method.invoke(object);
                    }
                    ret.put("code", 0);
                    ret.put("data", value == null ? JSONObject.NULL : value);
                    return ret.toString();
                }
            }
            ret.put("data", "no method " + methodName);
        } catch (Exception e) {
            try {
                ret.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (org.json.JSONException ignored) {
            }
        }
        return ret.toString();
    }

    /**
     * An async call here falls back to a synchronous method and a synchronous call to an async
     * one, and methods with no parameters are accepted. DSBridge looks up only the signature that
     * matches the call's mode and reports an error otherwise.
     */
    private static Method find(Object object, String name, boolean async) {
        Method fallback = null;
        for (Method method : object.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 2 && types[1] == CompletionHandler.class) {
                if (async) {
                    return method;
                }
                fallback = method;
            } else if (types.length <= 1) {
                if (!async) {
                    return method;
                }
                fallback = fallback == null ? method : fallback;
            }
        }
        return fallback;
    }

    private class CallbackHandler implements CompletionHandler<Object> {
        private final String callback;

        CallbackHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        private void answer(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            try {
                JSONObject data = new JSONObject();
                data.put("code", 0);
                data.put("data", value == null ? JSONObject.NULL : value);
                evaluate("try{" + callback + "(" + JSONObject.quote(data.toString()) + ");"
                        + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}");
            } catch (org.json.JSONException ignored) {
            }
        }
    }
}
