/* Stand-in for the Meishu ad SDK (com.meishu.sdk): a feed ad's data, bound to the app's own views. */
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface RecyclerAdData {
    String getTitle();

    String getContent();

    String getIconUrl();

    String[] getImgUrls();

    String getFrom();

    /** 1: the ad installs an app */
    int getInteractionType();

    /** 2: a video ad */
    int getAdPatternType();

    void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews,
                      RecylcerAdInteractionListener listener);

    void bindMediaView(ViewGroup container, RecyclerAdMediaListener listener);
}
