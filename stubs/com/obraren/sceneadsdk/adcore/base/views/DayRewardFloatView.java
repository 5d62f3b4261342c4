// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the reward float view over a web page (ad service stand-in: shows the view only).
package com.obraren.sceneadsdk.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public class DayRewardFloatView extends FrameLayout {

    private boolean closeVisible = true;

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCloseVisible(boolean visible) {
        this.closeVisible = visible;
    }

    public void bind(AdModuleExcitationBean rewardInfo) {
        setVisibility(rewardInfo == null ? GONE : VISIBLE);
    }
}
