/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the dialog that offers to retry a cancelled
 * app download; a plain dialog on this host.
 */
package com.obraren.sceneadsdk.adcore.ad.reward_download.view;

import android.app.Activity;
import android.app.Dialog;

public class TaskDialog extends Dialog {

    public TaskDialog(Activity activity) {
        super(activity);
    }
}
