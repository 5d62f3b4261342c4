// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the reward tip shown when leaving a web page (ad service stand-in: a plain dialog).
package com.obraren.sceneadsdk.adcore.base.views;

import android.app.Activity;
import android.app.AlertDialog;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public class DayRewardExitTipDialog {

    private final Activity activity;

    public DayRewardExitTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(AdModuleExcitationBean rewardInfo) {
        if (activity == null || rewardInfo == null) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage("Reward").setPositiveButton("OK", null).show();
    }
}
