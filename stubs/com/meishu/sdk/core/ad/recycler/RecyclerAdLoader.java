/*
 * Stand-in for the Meishu ad SDK (com.meishu.sdk): loads a blank placeholder feed ad whose data the app draws
 * in its own views; binding it to them is its exposure, a tap on a click view is a click.
 */
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.AdLoader;
import com.meishu.sdk.core.loader.MeishuAd;

import java.util.List;

public class RecyclerAdLoader extends AdLoader<RecyclerAdData> {

    public RecyclerAdLoader(Context context, String posId, RecyclerAdListener listener) {
        super(context, posId, listener);
    }

    @Override
    protected MeishuAd createAd() {
        return new PlaceholderRecyclerAdData(context);
    }

    static class PlaceholderRecyclerAdData extends MeishuAd implements RecyclerAdData {

        PlaceholderRecyclerAdData(Context context) {
            super(context);
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getContent() {
            return "";
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String[] getImgUrls() {
            return new String[]{""};
        }

        @Override
        public String getFrom() {
            return "";
        }

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public int getAdPatternType() {
            return 1;
        }

        @Override
        public void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews,
                                 RecylcerAdInteractionListener listener) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked());
            }
            exposed();
        }

        @Override
        public void bindMediaView(ViewGroup container, RecyclerAdMediaListener listener) {
        }
    }
}
