// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): what hosts an SDK web page (its activity and ad containers).
package com.obraren.sceneadsdk.base.common;

import android.app.Activity;
import android.view.ViewGroup;

public interface WebViewHost {

    Activity getActivity();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void close();
}
