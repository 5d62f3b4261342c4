/* Stand-in for the Umeng union SDK (com.umeng.union): a blank placeholder native ad; its bound views report show and click. */
package com.umeng.union;

import android.content.Context;
import android.view.View;

import com.umeng.union.widget.UMNativeLayout;

import java.util.List;

public class UMNativeAD {

    private ADEventListener listener;

    /**
     * Every getter here gives an empty string, while the Umeng SDK gives the loaded ad's text and
     * image links.
     */
    public String getTitle() {
        return "";
    }

    public String getContent() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public void setAdEventListener(ADEventListener listener) {
        this.listener = listener;
    }

    public void bindView(Context context, UMNativeLayout layout, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClicked(v);
                }
            });
        }
        if (listener != null) {
            listener.onExposed();
        }
    }

    public void destroy() {
        listener = null;
    }

    public abstract static class ADEventListener {
        public abstract void onExposed();

        public abstract void onClicked(View view);

        public void onError(int code, String msg) {
        }
    }
}
