/*
 * Holds one lazily built Volley RequestQueue for the process and hands out GET and POST request
 * builders. init creates and starts the queue once, with a disk cache in a "volley" folder under
 * the app cache directory and a HurlStack network. getRequestQueue calls init with the library's
 * application context when no earlier call did. buildGet and buildPost only forward to get and
 * post.
 */
package com.obraren.tool.network;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.blankj.utilcode.util.Utils;

import java.io.File;

import unnamed.NetworkRequest;

/**
 * 网络层：Volley请求队列，以及GET/POST请求的创建
 */
public final class NetworkInitializer {

    private static RequestQueue requestQueue;

    private NetworkInitializer() {
    }

    public static synchronized void init(Application application) {
        // Later init calls are ignored, so the first application passed fixes the cache directory.
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(application.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            init(Utils.getApp());
        }
        return requestQueue;
    }

    public static NetworkRequest get(String url) {
        return new NetworkRequest(Request.Method.GET, url);
    }

    public static NetworkRequest post(String url) {
        return new NetworkRequest(Request.Method.POST, url);
    }

    public static NetworkRequest buildGet(String url) {
        return get(url);
    }

    public static NetworkRequest buildPost(String url) {
        return post(url);
    }
}
